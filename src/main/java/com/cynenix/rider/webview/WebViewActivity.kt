package com.cynenix.rider.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.cynenix.configuration.model.Style
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.ui.CustomToolbar

import dagger.android.AndroidInjection

import timber.log.Timber

class WebViewActivity : CynenixBaseActivity<WebViewView, WebViewPresenter>(), WebViewView {
  companion object {

    private val INTENT_EXTRA_TITLE = WebViewActivity::class.java.name + ".TITLE"
    private val INTENT_EXTRA_URL = WebViewActivity::class.java.name + ".URL"
    private val INTENT_EXTRA_JAVASCRIPT_ENABLED = WebViewActivity::class.java.name + ".JAVASCRIPT_ENABLED"
    private val INTENT_EXTRA_DOM_STORAGE_ENABLED = WebViewActivity::class.java.name + ".DOM_STORAGE_ENABLED"
    private val INTENT_EXTRA_HISTORY_ENABLED = WebViewActivity::class.java.name + ".HISTORY_ENABLED"

    /**
     * Creates an Intent to WebViewActivity
     *
     * @param context Context of the calling Activity
     * @param title Title for what the WebPage is about
     * @param url Url link to the WebPage
     * @param javascriptEnabled If javascipt shall be enabled
     * @param domStorageEnabled If javascipt is enabled DOM storage should be considered too
     * @param historyEnabled If after navigation we still want to have the viewer remember history and change
     * behavior of the back button (it will route to kind of like a back button in a webpage within back button stack
     * except after history is all wiped, then it'll just return us back to the app (default))
     */
    fun buildIntent(
      context: Context,
      title: String?,
      url: String?,
      javascriptEnabled: Boolean = true,
      domStorageEnabled: Boolean = false,
      historyEnabled: Boolean = false
    ): Intent {
      val intent = Intent(context, WebViewActivity::class.java)
      intent.putExtra(INTENT_EXTRA_TITLE, title)
      intent.putExtra(INTENT_EXTRA_URL, url)
      intent.putExtra(INTENT_EXTRA_JAVASCRIPT_ENABLED, javascriptEnabled)
      intent.putExtra(INTENT_EXTRA_DOM_STORAGE_ENABLED, domStorageEnabled)
      intent.putExtra(INTENT_EXTRA_HISTORY_ENABLED, historyEnabled)
      return intent
    }
  }

  private var viewDataBinding: ViewDataBinding? = null
  /**
   * Starts true but is overwritten in configureWebView from the intent extra, whose builder
   * default is false.
   */
  private var historyEnabled = true // wrapped in something accessible to both onCreate and onkeydDown

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection must run before super.onCreate so the presenter exists when the base activity sets
    // up.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
    setSupportActionBar(findViewById<CustomToolbar>(R.id.mt_toolbar))

    // The WebView must be configured before the presenter is told the url, since onUrlReady loads
    // the page at once.
    configureWebView()
    presenter.onTitleReady(intent.getStringExtra(INTENT_EXTRA_TITLE))

    val uri = intent.getStringExtra(INTENT_EXTRA_URL)
    // With no url extra nothing is loaded and the page stays blank.
    uri?.let {
      presenter.onUrlReady(uri)
    }
  }

  /**
   * WebView under the hood is like building a mini-browser. This method is to handle configuring some of that
   */
  @SuppressLint("SetJavaScriptEnabled") //TODO find an alternative to this that does not have Lint ignoring the javascript
  private fun configureWebView() {
    val hasLocationPermission = presenter.hasLocationPermission()
    val webView = findViewById<WebView>(R.id.webView)
    webView.webViewClient = RiderWebViewClient()
    // buildIntent defaults JavaScript to true, but an intent without the extra falls back to false
    // here.
    webView.settings.javaScriptEnabled = intent.getBooleanExtra(INTENT_EXTRA_JAVASCRIPT_ENABLED, false)
    webView.settings.domStorageEnabled = intent.getBooleanExtra(INTENT_EXTRA_DOM_STORAGE_ENABLED, false)
    // The permission is read once at creation; granting it later has no effect until the activity
    // is recreated.
    webView.webChromeClient = RiderWebChromeClient(hasLocationPermission,
      intent.getStringExtra(INTENT_EXTRA_URL)?.let { Uri.parse(it).host })
    webView.settings.setGeolocationEnabled(hasLocationPermission)
    historyEnabled = intent.getBooleanExtra(INTENT_EXTRA_HISTORY_ENABLED, historyEnabled)
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    // Check if the key event was the Back button and if there's history.
    if (keyCode == KeyEvent.KEYCODE_BACK && findViewById<WebView>(R.id.webView).canGoBack() && historyEnabled) {
      findViewById<WebView>(R.id.webView).goBack() // Since there is history, back will do that for the webview stack.
      return true
    }
    // If it wasn't the Back key or there's no web page history, bubble up to the default system behavior (probably exit the activity)
    return super.onKeyDown(keyCode, event)
  }

  override fun updateStyles(style: Style) {
    Timber.d("Updating styles $style")
    viewDataBinding?.setVariable(BR.style, style)
    viewDataBinding?.executePendingBindings()
  }

  override fun showTitle(title: String) {
    Timber.d("Showing title $title")
    val toolbar = findViewById<CustomToolbar>(R.id.mt_toolbar)
    // The title is read again from the intent extra rather than taken from the argument.
    toolbar.title = intent.getStringExtra(INTENT_EXTRA_TITLE)
  }

  override fun showUrl(url: String) {
    Timber.d("Showing url: $url")
    val webView = findViewById<WebView>(R.id.webView)
    // Loads the url from the intent extra, not the argument passed in.
    webView.loadUrl(intent.getStringExtra(INTENT_EXTRA_URL))
  }

  private class RiderWebViewClient : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
      Timber.d("onPageStarted: %s", url)
    }

    override fun onPageFinished(view: WebView, url: String) {
      Timber.d("onPageFinished: %s", url)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
      Timber.d("onReceivedError: %s:%s", error.errorCode, error.description)
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
      Timber.d("onReceivedError: %s:%s", errorCode, description)
    }

    /*
     * Catches url's, checks if the mailto: scheme was requested and if so routes it off into a SENDTO intent
     * instead of loading it within the WebView. Everything else plays out within the WebView.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
      val uri = Uri.parse(url)
      // The scheme check ignores case, so "MAILTO:" is handled as well.
      if ("mailto".equals(uri.getScheme(), true/* ignore case*/)) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
          data = uri
        }
        // With no view or context the mailto link falls through and the WebView tries to load it.
        view?.getContext()?.let {
          if (intent.resolveActivityInfo(it.getPackageManager(), intent.flags) != null) {
            it.startActivity(intent)
          }
          return true
        }
      }

      // Returning false lets the WebView load every other url itself.
      return false
    }
  }

  /**
   * Used for the webview to handle cases where the page requests location.
   * If the app has location permission and the page is on the host of the url first opened, then can map it to true
   * If not, we can inform the page of that as well.
   */
  private class RiderWebChromeClient(val hasLocationPermission: Boolean, val allowedHost: String?) : WebChromeClient() {
    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
      val grant = hasLocationPermission && allowedHost != null &&
        allowedHost.equals(origin?.let { Uri.parse(it).host }, true)
      // The answer is not retained, so the page is asked again on each request.
      callback?.invoke(origin, grant, false)
    }
  }
}
