/*
 * Shows a web page inside the app, with a back icon as its only control. initData reads the title
 * and URL from the intent extras and calls setupWebView, which turns on JavaScript, DOM storage
 * and cookies, loads without the cache, shows the loader and loads the page. The Callback client
 * hides the loader when the page finishes or fails. Downloads started by the page go to the system
 * DownloadManager with the page's cookies and user agent and are saved in the public Downloads
 * folder.
 */
package com.welvadex.ortmobile.ui.linkexterno;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.ui.common._ActividadBase;

import java.sql.SQLException;

public class ActividadLinkExterno extends _ActividadBase implements View.OnClickListener{
    private String url;
    private WebView webNavigator;
    private ImageView iv_btn_back;
    private TextView tvTitle;

    @Override
    protected int getContentView() {
        return R.layout.actividad_link_externo;
    }

    @Override
    protected int getToolbarRes() {
        return R.id.toolbar;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initViews() {
        tvTitle = findViewById(R.id.tvTitle);
        webNavigator = findViewById(R.id.webNavigator);
        iv_btn_back = findViewById(R.id.iv_btn_back);
    }

    @Override
    protected void initData() throws SQLException {
        // Both values come from extras put by the launching activity, for example the login
        // screen's forgotten-password link.
        tvTitle.setText(this.getIntent().getStringExtra("extra_external_link_title"));
        url = this.getIntent().getStringExtra("extra_external_link_url");
        setupWebView(url);
        iv_btn_back.setOnClickListener(this);
    }


    private void setupWebView(String url) {
        //WebView Setup
        webNavigator.setWebViewClient(new WebViewClient());
        webNavigator.getSettings().setJavaScriptEnabled(true);
        webNavigator.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webNavigator.getSettings().setPluginState(WebSettings.PluginState.ON);
        webNavigator.setWebChromeClient(new WebChromeClient());
        webNavigator.getSettings().setDomStorageEnabled(true);
        webNavigator.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        CookieManager.getInstance().setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from Lollipop (API 21), so older devices keep
        // just the global cookie setting.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webNavigator, true);
        }


        // Bloquear mixed content (contenido HTTP dentro de una página HTTPS)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webNavigator.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            webNavigator.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat devices also get a hardware layer; anything older falls back to a software
            // layer.
            webNavigator.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webNavigator.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        //Listener para detectar las descargas de los archivos, y proceder a descargarlos
        webNavigator.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength){
                // This runs for each download the page starts, using the URL the WebView reports.
                // DownloadManager only takes http and https URLs.
                if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
                    Toast.makeText(getApplicationContext(), R.string.error, Toast.LENGTH_SHORT).show();
                    return;
                }
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                request.setMimeType(mimeType);
                //------------------------COOKIE------------------------
                String cookies = CookieManager.getInstance().getCookie(url);
                request.addRequestHeader("cookie", cookies);
                //------------------------COOKIE------------------------
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription(getString(R.string.file_downloading));
                // The same guessed name, built from the URL, the Content-Disposition header and
                // the MIME type, is used as the notification title and as the file name under
                // Downloads.
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                // enqueue returns at once and the system service does the transfer with its own
                // notification, so the toast only confirms that the download was queued.
                dm.enqueue(request);
                Toast.makeText(getApplicationContext(), R.string.file_download, Toast.LENGTH_LONG).show();
            }
        });

        // Replaces the plain WebViewClient set at the start of this method so page-finished and
        // error events reach Callback; it must be set before loadUrl for the loader to be hidden.
        webNavigator.setWebViewClient(new ActividadLinkExterno.Callback());

        showLoader();
        webNavigator.loadUrl(url);
    }


    /**
     * Non-static so it can call the activity's hideLoader; each path that ends a load hides the
     * loader that setupWebView showed.
     */
    public class Callback extends WebViewClient{

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoader();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            hideLoader();
            Toast.makeText(getApplicationContext(), R.string.error, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_btn_back:
                onBackPressed();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
