package com.bs.cvoice.main.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.agreement.AgreementUrls;
import app.ui.binding.ActivityDocumentBinding;
import core.voice.app.editor.dialog.ToolbarActivity;
import com.weiw.voicer.R;

/**
 * Shows the page at intent extra "url" in a WebView (the usage page by default).
 */
public class DocumentActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDocumentBinding binding = (ActivityDocumentBinding) bindLayout(R.layout.activity_document);
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            url = AgreementUrls.getUsageUrl(this);
        }
        setToolbarTitle(getString(url.equals(AgreementUrls.getProtocolUrl(this)) ? R.string.screens_protocol_title
                : url.equals(AgreementUrls.getPrivacyUrl(this)) ? R.string.screens_privacy_title
                : R.string.screens_document_title));
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String loaded) {
                // Any other page names itself.
                if (!TextUtils.isEmpty(view.getTitle())) {
                    setToolbarTitle(view.getTitle());
                }
            }
        });
        binding.webView.loadUrl(url);
    }
}
