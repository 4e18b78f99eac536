// Stand-in for App Inventor's Label: an Android TextView.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

/**
 * This stub is the TextView; App Inventor's Label wraps one.
 */
public class Label extends TextView implements Component
{
  public Label(ComponentContainer container)
  {
    super(container.$form());
    container.$add(this);
  }

  public void Text(String text)
  {
    setText(text);
  }
}
