/*
 * Shows the bundled policy page from the app's assets in a full-screen WebView, with a back
 * control that closes the screen. A WebViewClient ties a progress dialog to page loading: it
 * appears when any page starts and is dismissed when that page finishes, so following a link
 * inside the view shows it again.
 */
package dratedor.phillips_tv.remote_controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class dratedor_Policy extends Activity {

    WebView webView;
    ProgressDialog progressDialog;
    LinearLayout backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dratedor_policy);

        webView=(WebView)findViewById(R.id.web);


        backButton = (LinearLayout) findViewById(R.id.btn_back);
        // Initialize progress dialog
        progressDialog = new ProgressDialog(dratedor_Policy.this);
        progressDialog.setMessage("Loading...");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The client is installed before loadUrl so that the first page's start and finish events
        // reach it and drive the dialog.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // Dismiss progress dialog when page is loaded
                progressDialog.dismiss();
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Show progress dialog when page is loading
                progressDialog.show();
                super.onPageStarted(view, url, favicon);
            }
        });
        String webUrl = "file:///android_asset/policy.html";
        webView.loadUrl(webUrl);

    }
}
