// Stand-in for App Inventor's Component.
package com.google.appinventor.components.runtime;

import android.view.View;

public interface Component
{
  /**
   * App Inventor leaves this abstract; here it casts the view's context.
   */
  default Form getDispatchDelegate()
  {
    return (Form)((View)this).getContext();
  }
}
