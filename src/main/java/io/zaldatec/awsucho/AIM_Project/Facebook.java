/*
 * Builds and runs one App Inventor screen as an Android activity: a coloured bar holding a Home
 * button and a title label, a WebViewer that opens its home page, and a footer label. $define
 * first lets run() queue global variables, after-creation thunks, event registrations and
 * component rows. It then creates the components in queue order and stores each in its public
 * field and in the form environment, and only after that runs their init thunks. Events come back
 * through dispatchEvent, which finds the handler procedure by its component$event symbol. Failures
 * end in processException, which logs them and shows a dialog.
 */
package io.zaldatec.awsucho.AIM_Project;

import android.app.AlertDialog;
import android.util.Log;

import com.google.appinventor.components.runtime.*;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.*;
import java.util.stream.Stream;

public class Facebook extends Form
{
  /**
   * Set by $define after run(); the static lambdas reach the screen's fields through it, so they
   * throw a NullPointerException if called before that.
   */
  public static Facebook Facebook;
  public HorizontalArrangement HorizontalArrangement1;
  public Button btn_Home;
  public Label lbl_Title;
  public WebViewer WebViewer1;
  public Label lbl_Footer;
  /**
   * Maps each symbol to the screen itself, a created component or an event handler procedure; the
   * second map holds evaluated global variables.
   */
  public final Map<Symbol, Object> form$Mnenvironment = new HashMap<>(), global$Mnvar$Mnenvironment = new HashMap<>();
  /**
   * Rows queued by run(): components as {container symbol, class, name symbol, init thunk} and
   * globals as {symbol, value thunk}; $define consumes both in insertion order.
   */
  final List<Object[]> components$Mnto$Mncreate = new ArrayList<>(), global$Mnvars$Mnto$Mncreate = new ArrayList<>();
  final List<Object> form$Mndo$Mnafter$Mncreation = new ArrayList<>();
  public final ModuleMethod get$Mnsimple$Mnname, android$Mnlog$Mnform, add$Mnto$Mnform$Mnenvironment, lookup$Mnin$Mnform$Mnenvironment, is$Mnbound$Mnin$Mnform$Mnenvironment, add$Mnto$Mnglobal$Mnvar$Mnenvironment, add$Mnto$Mnevents, add$Mnto$Mncomponents,
    add$Mnto$Mnglobal$Mnvars, add$Mnto$Mnform$Mndo$Mnafter$Mncreation, send$Mnerror, process$Mnexception, dispatchEvent, dispatchGenericEvent, lookup$Mnhandler, $define, Facebook$Initialize, Facebook$BackPressed, btn_Home$Click;
  final ModuleMethod lambda$Fn1, lambda$Fn2, lambda$Fn3, lambda$Fn4, lambda$Fn5, lambda$Fn6, lambda$Fn7, lambda$Fn8, lambda$Fn9, lambda$Fn10, lambda$Fn11, lambda$Fn12;

  public Facebook()
  {
    // Every procedure below shares this one frame, which gets a reference back to the screen; the
    // procedures differ only in their selector and name.
    Facebook$frame frame = new Facebook$frame();
    frame.$main = this;
    // The name is what a WrongType message quotes, as the test's check for 'send-error' shows.
    get$Mnsimple$Mnname = new ModuleMethod(frame, 1, "get-simple-name", 4097);
    android$Mnlog$Mnform = new ModuleMethod(frame, 2, "android-log-form", 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, "add-to-form-environment", 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, "lookup-in-form-environment", 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, "is-bound-in-form-environment", 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, "add-to-global-var-environment", 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 8, "add-to-events", 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 9, "add-to-components", 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, "add-to-global-vars", 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, "add-to-form-do-after-creation", 4097);
    send$Mnerror = new ModuleMethod(frame, 12, "send-error", 4097);
    process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 14, "dispatchEvent", 16388);
    dispatchGenericEvent = new ModuleMethod(frame, 15, "dispatchGenericEvent", 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 16, "lookup-handler", 8194);
    lambda$Fn1 = new ModuleMethod(frame, 17, null, 0);
    $define = new ModuleMethod(frame, 18, "$define", 0);
    lambda$Fn2 = new ModuleMethod(frame, 19, null, 0);
    Facebook$Initialize = new ModuleMethod(frame, 20, "Facebook$Initialize", 0);
    Facebook$BackPressed = new ModuleMethod(frame, 21, "Facebook$BackPressed", 0);
    lambda$Fn3 = new ModuleMethod(frame, 22, null, 0);
    lambda$Fn4 = new ModuleMethod(frame, 23, null, 0);
    lambda$Fn5 = new ModuleMethod(frame, 24, null, 0);
    lambda$Fn6 = new ModuleMethod(frame, 25, null, 0);
    btn_Home$Click = new ModuleMethod(frame, 26, "btn_Home$Click", 0);
    lambda$Fn7 = new ModuleMethod(frame, 27, null, 0);
    lambda$Fn8 = new ModuleMethod(frame, 28, null, 0);
    lambda$Fn9 = new ModuleMethod(frame, 29, null, 0);
    lambda$Fn10 = new ModuleMethod(frame, 30, null, 0);
    lambda$Fn11 = new ModuleMethod(frame, 31, null, 0);
    lambda$Fn12 = new ModuleMethod(frame, 32, null, 0);
  }

  /**
   * Only queues work and registers events; nothing is created here. Order matters:
   * HorizontalArrangement1 is queued before btn_Home and lbl_Title because their constructors look
   * up the arrangement by symbol when $define reaches their rows.
   */
  public void run()
  {
    Symbol form = Symbol.valueOf("Facebook"), arrangement = Symbol.valueOf("HorizontalArrangement1");
    addToGlobalVars(Symbol.valueOf("*the-null-value*"), lambda$Fn1);
    addToFormDoAfterCreation(lambda$Fn2);
    // The handler's symbol must equal what lookupHandler builds: makeFullEventName("Facebook",
    // "Initialize") gives "Facebook$Initialize".
    addToFormEnvironment(Symbol.valueOf("Facebook$Initialize"), Facebook$Initialize);
    addToEvents("Facebook", "Initialize");
    addToFormEnvironment(Symbol.valueOf("Facebook$BackPressed"), Facebook$BackPressed);
    addToEvents("Facebook", "BackPressed");
    // The container symbol "Facebook" is bound to the screen only in $define, after run() returns
    // and before any component is created.
    addToComponents(form, HorizontalArrangement.class, arrangement, lambda$Fn4);
    addToComponents(arrangement, Button.class, Symbol.valueOf("btn_Home"), lambda$Fn6);
    addToFormEnvironment(Symbol.valueOf("btn_Home$Click"), btn_Home$Click);
    addToEvents("btn_Home", "Click");
    addToComponents(arrangement, Label.class, Symbol.valueOf("lbl_Title"), lambda$Fn8);
    addToComponents(form, WebViewer.class, Symbol.valueOf("WebViewer1"), lambda$Fn10);
    addToComponents(form, Label.class, Symbol.valueOf("lbl_Footer"), lambda$Fn12);
  }

  static Object lambda2()
  {
    return null;
  }

  static Object lambda3()
  {
    Facebook.Title("Facebook");
    return Values.empty;
  }

  /**
   * GoHome loads whatever HomeUrl the WebViewer's init thunk set, so this handler must run after
   * $define has finished.
   */
  public Object Facebook$Initialize()
  {
    WebViewer1.GoHome();
    return Values.empty;
  }

  /**
   * With a history of two pages, the first back press returns to the earlier page, and the second,
   * finding nothing to go back to, closes the screen.
   */
  public Object Facebook$BackPressed()
  {
    if (WebViewer1.CanGoBack())
    {
      WebViewer1.GoBack();
    }
    else
    {
      finish();
    }
    return Values.empty;
  }

  static Object lambda4()
  {
    return lambda5();
  }

  static Object lambda5()
  {
    Facebook.HorizontalArrangement1.BackgroundColor(0xFF3B5998);
    return Values.empty;
  }

  static Object lambda6()
  {
    return lambda7();
  }

  static Object lambda7()
  {
    Facebook.btn_Home.Text("Home");
    return Values.empty;
  }

  /**
   * Home closes this screen.
   */
  public Object btn_Home$Click()
  {
    finish();
    return Values.empty;
  }

  static Object lambda8()
  {
    return lambda9();
  }

  static Object lambda9()
  {
    Facebook.lbl_Title.Text("Facebook");
    return Values.empty;
  }

  static Object lambda10()
  {
    return lambda11();
  }

  static Object lambda11()
  {
    // The page is opened later by Initialize through GoHome, which uses this value.
    Facebook.WebViewer1.HomeUrl("https://m.facebook.com");
    return Values.empty;
  }

  static Object lambda12()
  {
    return lambda13();
  }

  static Object lambda13()
  {
    Facebook.lbl_Footer.Text("AIM_Project");
    return Values.empty;
  }

  @Override
  public void $define()
  {
    // Any exception in the steps below stops the rest of the build and goes to processException,
    // so the screen can be left with only some components created or initialised.
    try
    {
      run();
      // Published before any thunk runs, since the thunks reach components through this static
      // field.
      Facebook = this;
      // Binding the screen's own symbol lets top-level components find it as their container.
      addToFormEnvironment(Symbol.valueOf("Facebook"), this);
      for (Object[] var : global$Mnvars$Mnto$Mncreate)
      {
        // Each value thunk is evaluated once, in registration order, and its result is stored
        // under the variable's symbol.
        addToGlobalVarEnvironment((Symbol)var[0], ((ModuleMethod)var[1]).applyN());
      }
      for (Object thunk : form$Mndo$Mnafter$Mncreation)
      {
        ((ModuleMethod)thunk).applyN();
      }
      for (Object[] component : components$Mnto$Mncreate)
      {
        // Trace for the btn_Home row: the symbol HorizontalArrangement1 resolves to the
        // arrangement made one row earlier, Button(ComponentContainer) is called with it, and the
        // new button is stored in the public field btn_Home and bound to the symbol btn_Home. An
        // unbound container yields Boolean.FALSE, which the constructor rejects, and a name
        // without a matching public field throws NoSuchFieldException.
        Object object = ((Class<?>)component[1]).getConstructor(ComponentContainer.class).newInstance(lookupInFormEnvironment((Symbol)component[0]));
        getClass().getField(component[2].toString()).set(this, object);
        addToFormEnvironment((Symbol)component[2], object);
      }
      // Init thunks run in a second pass, after every component exists, so a thunk may touch any
      // component whatever the creation order.
      for (Object[] component : components$Mnto$Mncreate)
      {
        ((ModuleMethod)component[3]).applyN();
      }
    }
    catch (Throwable exception)
    {
      processException(exception);
    }
  }

  public String getSimpleName(Object object)
  {
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message)
  {
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    form$Mnenvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // Absent names yield the default; the one-argument form uses Boolean.FALSE as the not-found
    // marker that dispatchGenericEvent tests for.
    return form$Mnenvironment.getOrDefault(name, defaultValue);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return form$Mnenvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    global$Mnvar$Mnenvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    // The dispatcher holds the names as strings; dispatchEvent later turns them back into symbols
    // to find the component and its handler.
    EventDispatcher.registerEventForDelegation(this, componentName.toString(), eventName.toString());
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    components$Mnto$Mncreate.add(new Object[] { containerName, componentType, componentName, initThunk });
  }

  public void addToGlobalVars(Object var, Object valThunk)
  {
    global$Mnvars$Mnto$Mncreate.add(new Object[] { var, valThunk });
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    form$Mndo$Mnafter$Mncreation.add(thunk);
  }

  public void sendError(Object error)
  {
    Log.e("Facebook", String.valueOf(error));
  }

  public void processException(Object ex)
  {
    // A throwable without a message is logged as "null". The dialog does not close the screen by
    // itself; only its End Application button calls finish().
    String message = ((Throwable)ex).getMessage();
    sendError(message);
    new AlertDialog.Builder(this).setTitle("Runtime Error").setMessage(message).setPositiveButton("End Application", (dialog, which) -> finish()).show();
  }

  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args)
  {
    // Three outcomes. A name that is no longer bound unregisters itself, so later events skip it.
    // A name bound to a different object is ignored, as when btn_Home raises BackPressed, which is
    // registered only for Facebook, the screen. Otherwise the handler runs and true is returned.
    Symbol registeredObject = Symbol.valueOf(registeredComponentName);
    if (!isBoundInFormEnvironment(registeredObject))
    {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      return false;
    }
    if (lookupInFormEnvironment(registeredObject) != componentObject)
    {
      return false;
    }
    // A missing handler comes back as Boolean.FALSE, so the cast throws ClassCastException and the
    // event ends in processException. Errors inside the handler, such as a WrongType for the wrong
    // argument count, go the same way and return false.
    try
    {
      ((ModuleMethod)lookupHandler(registeredComponentName, eventName)).applyN(args);
      return true;
    }
    catch (Throwable exception)
    {
      processException(exception);
      return false;
    }
  }

  @Override
  public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // For a click on btn_Home the symbol is any$Button$Click; run() binds no any$ handler, so the
    // lookup returns Boolean.FALSE and nothing runs.
    Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(componentObject) + "$" + eventName));
    if (handler != Boolean.FALSE)
    {
      // The handler receives the component and the not-already-handled flag ahead of the event's
      // own arguments.
      try
      {
        ((ModuleMethod)handler).applyN(Stream.concat(Stream.of(componentObject, notAlreadyHandled), Stream.of(args)).toArray());
      }
      catch (Throwable exception)
      {
        processException(exception);
      }
    }
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // Example: ("btn_Home", "Click") looks up the symbol btn_Home$Click that run() bound.
    return lookupInFormEnvironment(Symbol.valueOf(EventDispatcher.makeFullEventName(componentName.toString(), eventName.toString())));
  }
}
