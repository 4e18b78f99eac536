// Stand-in for App Inventor's HorizontalArrangement: an Android LinearLayout.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;

/**
 * This stub is the layout; App Inventor's arrangement wraps one.
 */
public class HorizontalArrangement extends LinearLayout implements ComponentContainer
{
  public HorizontalArrangement(ComponentContainer container)
  {
    super(container.$form());
    container.$add(this);
  }

  public void BackgroundColor(int argb)
  {
    setBackgroundColor(argb);
  }

  public void $add(View view)
  {
    addView(view);
  }
}
