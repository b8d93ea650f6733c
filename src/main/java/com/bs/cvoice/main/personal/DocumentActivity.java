/*
 * Web page screen: it binds activity_document and takes the url extra, falling back to the usage
 * url from AgreementUrls when the extra is missing or empty. The chosen url is loaded into the
 * binding's WebView.
 */
package com.bs.cvoice.main.personal;

import android.os.Bundle;
import android.text.TextUtils;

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
        // TextUtils.isEmpty covers both a missing extra and an empty one.
        if (TextUtils.isEmpty(url)) {
            url = AgreementUrls.getUsageUrl(this);
        }
        setToolbarTitle(getString(R.string.document_title));
        binding.webView.loadUrl(url);
    }
}
