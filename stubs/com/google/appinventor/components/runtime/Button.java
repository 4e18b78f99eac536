// Stand-in for App Inventor's Button: an Android button.
package com.google.appinventor.components.runtime;

/**
 * Unlike App Inventor's Button, which wraps a view, this stub is one.
 */
public class Button extends android.widget.Button implements Component
{
  public Button(ComponentContainer container)
  {
    super(container.$form());
    container.$add(this);
    setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public void Text(String text)
  {
    setText(text);
  }
}
