// Stand-in for App Inventor's ComponentContainer.
package com.google.appinventor.components.runtime;

import android.view.View;

public interface ComponentContainer extends Component
{
  /**
   * Each App Inventor container implements $form(); this stub derives it instead.
   */
  default Form $form()
  {
    return getDispatchDelegate();
  }

  void $add(View view);
}
