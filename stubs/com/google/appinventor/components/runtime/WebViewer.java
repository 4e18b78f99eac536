// Stand-in for App Inventor's WebViewer: an Android WebView.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer extends WebView implements Component
{
  private String homeUrl;

  public WebViewer(ComponentContainer container)
  {
    super(container.$form());
    container.$add(this);
    setWebViewClient(new WebViewClient());
  }

  public void HomeUrl(String url)
  {
    // App Inventor's setter also clears history and loads the page.
    homeUrl = url;
  }

  public void GoHome()
  {
    loadUrl(homeUrl);
  }

  public boolean CanGoBack()
  {
    return canGoBack();
  }

  public void GoBack()
  {
    goBack();
  }
}
