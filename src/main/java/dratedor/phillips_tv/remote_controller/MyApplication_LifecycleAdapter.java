/*
 * Routes process lifecycle events to MyApplication: only a specific ON_START dispatch, never an
 * onAny one, calls onMoveToForeground.
 */
package dratedor.phillips_tv.remote_controller;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
  final MyApplication target;

  MyApplication_LifecycleAdapter(MyApplication target) {
    this.target = target;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // With a logger present, approveCall decides whether this call goes through; without one it
      // always does.
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        target.onMoveToForeground();
      }
      return;
    }
  }
}
