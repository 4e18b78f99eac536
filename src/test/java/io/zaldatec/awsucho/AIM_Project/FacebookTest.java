/*
 * Robolectric tests that build the screen and check its layout and texts, the Home and back
 * handlers, the runtime-error dialog, calls made through the procedure frame, and the checks
 * dispatchEvent makes before it runs a handler.
 */
package io.zaldatec.awsucho.AIM_Project;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest
{
  /**
   * JUnit makes a new test instance for each test, so each test gets its own fully set-up
   * activity.
   */
  private final Facebook screen = Robolectric.buildActivity(Facebook.class).setup().get();

  @Test
  public void openingBuildsTheScreenAndGoesHome()
  {
    assertEquals("Facebook", screen.getTitle());
    assertSame(screen.HorizontalArrangement1, screen.btn_Home.getParent());
    assertEquals("Home Facebook AIM_Project", screen.btn_Home.getText() + " " + screen.lbl_Title.getText() + " " + screen.lbl_Footer.getText());
    assertEquals("https://m.facebook.com", shadowOf(screen.WebViewer1).getLastLoadedUrl());
  }

  @Test
  public void homeClosesTheScreen()
  {
    screen.btn_Home.performClick();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void backGoesBackAPageThenClosesTheScreen()
  {
    // Two entries, so only the first back press has a page to return to.
    shadowOf(screen.WebViewer1).pushEntryToHistory("https://m.facebook.com");
    shadowOf(screen.WebViewer1).pushEntryToHistory("https://m.facebook.com/help");
    screen.onBackPressed();
    assertFalse(screen.isFinishing());
    screen.onBackPressed();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void anErrorInAHandlerShowsARuntimeErrorThatEndsTheApplication()
  {
    // The Click handler is replaced by the one-argument send-error procedure. A click calls it
    // with no arguments, so applyN throws WrongType naming 'send-error'.
    screen.addToFormEnvironment(Symbol.valueOf("btn_Home$Click"), screen.send$Mnerror);
    screen.btn_Home.performClick();
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle());
    assertTrue(shadowOf(alert).getMessage().toString().contains("'send-error'"));
    assertFalse(screen.isFinishing());
    android.widget.Button end = alert.getButton(AlertDialog.BUTTON_POSITIVE);
    assertEquals("End Application", end.getText());
    end.performClick();
    // The button's listener runs through a message posted to the main looper, so the looper is
    // idled before the check.
    shadowOf(screen.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void proceduresRunThroughTheFrameAndRejectAWrongType() throws Throwable
  {
    assertSame(screen.btn_Home, screen.lookup$Mnin$Mnform$Mnenvironment.applyN(Symbol.valueOf("btn_Home")));
    // A plain string in place of a symbol fails the frame's argument check.
    assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.applyN("btn_Home"));
  }

  @Test
  public void anEventReachesOnlyTheComponentBoundToItsName()
  {
    // BackPressed is registered only for the name Facebook, which is bound to the screen rather
    // than the button, so nothing is dispatched.
    assertFalse(EventDispatcher.dispatchEvent(screen.btn_Home, "BackPressed"));
    // With btn_Home unbound, the first click unregisters its Click event. Rebinding does not
    // register it again, so the second click never reaches the handler and the screen stays open.
    screen.form$Mnenvironment.remove(Symbol.valueOf("btn_Home"));
    screen.btn_Home.performClick();
    screen.addToFormEnvironment(Symbol.valueOf("btn_Home"), screen.btn_Home);
    screen.btn_Home.performClick();
    assertFalse(screen.isFinishing());
  }
}
