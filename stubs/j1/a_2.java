// Plain stand-in for the consent-dialog SDK (not the real SDK): it says consent is needed, and
// shows a dialog whose accept and decline buttons call back with true or false. The dialog is
// f_2.g; the caller dismisses it.
package j1;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a_2 {
    private final f_2 options;

    private a_2(f_2 options) {
        this.options = options;
    }

    /** Whether consent must be asked. The stand-in has no stored answer, so it always asks. */
    public static boolean r(Context context) {
        return true;
    }

    /** Shows the consent dialog. */
    public void i(final g_2 callback) {
        Context context = options.context;
        Log.d(options.tag, "Asking consent for publisher " + options.publisherId);
        TextView text = new TextView(context);
        text.setText("Ads in this app use data about your device. Privacy policy: " + options.privacyLink);
        Button accept = new Button(context);
        accept.setId(android.R.id.button1);
        accept.setText("Accept");
        accept.setOnClickListener(v -> callback.a(true));
        Button decline = new Button(context);
        decline.setId(android.R.id.button2);
        decline.setText("Decline");
        decline.setOnClickListener(v -> callback.a(false));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text);
        layout.addView(accept);
        layout.addView(decline);
        f_2.g = new Dialog(context);
        f_2.g.setContentView(layout);
        f_2.g.setCancelable(false);
        f_2.g.show();
    }

    /** Hears the answer: true for accept, false for decline. */
    public interface g_2 {
        void a(boolean accepted);
    }

    public static class f_2 {
        /** The dialog last shown. */
        public static Dialog g;
        private final Context context;
        private String tag;
        private String privacyLink;
        private String publisherId;

        public f_2(Context context) {
            this.context = context;
        }

        public f_2 a(String tag) {
            this.tag = tag;
            return this;
        }

        public f_2 b(String privacyLink) {
            this.privacyLink = privacyLink;
            return this;
        }

        public f_2 c(String publisherId) {
            this.publisherId = publisherId;
            return this;
        }

        public a_2 d() {
            return new a_2(this);
        }
    }
}
