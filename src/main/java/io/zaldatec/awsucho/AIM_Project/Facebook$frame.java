/*
 * Routes numbered procedure calls from the Kawa runtime to the Facebook form's instance methods
 * and to static lambdas on Facebook. Each ModuleMethod carries a selector number. A matchN method
 * checks the argument count, and sometimes the argument types, then stores the arguments in the
 * CallContext. The matching applyN method switches on the same selector, casts the arguments and
 * invokes the target. Selectors not handled here fall through to the ModuleBody superclass. The
 * only shared state is $main, the form instance that the instance-method selectors call into.
 */
package io.zaldatec.awsucho.AIM_Project;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Facebook$frame extends ModuleBody
{
  /**
   * Form instance that receives every instance-method call made from apply0, apply1, apply2 and
   * apply4. It must be assigned before any of those selectors run. The static lambdas reached
   * through apply0 do not use it.
   */
  Facebook $main;
  
  /**
   * Handles the zero-argument selectors 17 to 32. Selectors 18, 20, 21 and 26 go through $main,
   * and the rest call static lambdas. Because this method declares Throwable, it needs no rethrow
   * wrapper like the other applyN methods have.
   */
  @Override
  public Object apply0(ModuleMethod method) throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    case 17: 
      result = Facebook.lambda2();
      break;
    case 18: 
      // $define returns nothing, so Values.empty is returned to stand for "no value" on the Scheme
      // side.
      this.$main.$define();
      result = Values.empty;
      break;
    case 19: 
      result = Facebook.lambda3();
      break;
    case 20: 
      result = this.$main.Facebook$Initialize();
      break;
    case 21: 
      result = this.$main.Facebook$BackPressed();
      break;
    case 22: 
      result = Facebook.lambda4();
      break;
    case 23: 
      result = Facebook.lambda5();
      break;
    case 24: 
      result = Facebook.lambda6();
      break;
    case 25: 
      result = Facebook.lambda7();
      break;
    case 26: 
      result = this.$main.btn_Home$Click();
      break;
    case 27: 
      result = Facebook.lambda8();
      break;
    case 28: 
      result = Facebook.lambda9();
      break;
    case 29: 
      result = Facebook.lambda10();
      break;
    case 30: 
      result = Facebook.lambda11();
      break;
    case 31: 
      result = Facebook.lambda12();
      break;
    case 32: 
      result = Facebook.lambda13();
      break;
    default: 
      result = super.apply0(method);
    }
    return result;
  }
  
  @Override
  public int match0(ModuleMethod method, CallContext context)
  {
    // Every zero-argument selector is accepted without any checks. Setting pc to 0 records that no
    // arguments were stored, and returning 0 reports a successful match.
    switch (method.selector)
    {
    case 17: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 18: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 19: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 20: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 21: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 22: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 23: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 24: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 25: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 26: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 27: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 28: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 29: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 30: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 31: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 32: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
    return super.match0(method, context);
  }
  
  @Override
  public Object apply1(ModuleMethod method, Object arg)
  {
    // Casts and calls can raise checked exceptions that this signature does not declare. The catch
    // passes every throwable, including the WrongType errors built below, to rethrow$ so it
    // reaches the caller unchanged.
    try
    {
      switch (method.selector)
      {
      case 1: 
        return this.$main.getSimpleName(arg);
      case 2: 
        this.$main.androidLogForm(arg);
        return Values.empty;
      // Selector 4 is also handled in apply2. With one argument it reaches the one-argument
      // lookupInFormEnvironment overload.
      case 4: 
        {
          Symbol symbol;
          try
          {
            symbol = (Symbol)arg;
          }
          catch (ClassCastException e)
          {
            // WrongType carries the Scheme-level procedure name and the 1-based argument position,
            // so the error names the procedure the script called rather than the Java method.
            throw new WrongType(e, "lookup-in-form-environment", 1, arg);
          }
          return this.$main.lookupInFormEnvironment(symbol);
        }
      case 6: 
        {
          Symbol symbol;
          try
          {
            symbol = (Symbol)arg;
          }
          catch (ClassCastException e)
          {
            throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
          }
          // The Java boolean is turned into the shared Boolean.TRUE or Boolean.FALSE object so the
          // Scheme side receives a proper boolean value.
          return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
        }
      case 11: 
        this.$main.addToFormDoAfterCreation(arg);
        return Values.empty;
      case 12: 
        this.$main.sendError(arg);
        return Values.empty;
      case 13: 
        this.$main.processException(arg);
        return Values.empty;
      }
      return super.apply1(method, arg);
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }
  
  // Negative results encode a bad-type mismatch together with the offending argument's position.
  @Override
  public int match1(ModuleMethod method, Object value1, CallContext context)
  {
    // Selectors 1, 2, 11 and 12 store their argument with no type check. Selectors 4, 6 and 13
    // check the argument first and return the mismatch code before touching the context, so a
    // rejected call leaves context unchanged.
    switch (method.selector)
    {
    case 1: 
      context.value1 = value1;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 2: 
      context.value1 = value1;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 11: 
      context.value1 = value1;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 12: 
      context.value1 = value1;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 13: 
      if (!(value1 instanceof Facebook)) {
        return -786431;
      }
      context.value1 = value1;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 4: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 6: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    return super.match1(method, value1, context);
  }
  
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
  {
    try
    {
      // Selector 4 here is the two-argument form of the lookup and passes arg2 through to the
      // matching overload. Selectors 3, 4 and 7 require a Symbol as the first argument, while 8,
      // 10 and 16 pass both arguments on uncast.
      switch (method.selector)
      {
      case 3: 
        {
          Symbol symbol;
          try
          {
            symbol = (Symbol)arg1;
          }
          catch (ClassCastException e)
          {
            throw new WrongType(e, "add-to-form-environment", 1, arg1);
          }
          this.$main.addToFormEnvironment(symbol, arg2);
          return Values.empty;
        }
      case 4: 
        {
          Symbol symbol;
          try
          {
            symbol = (Symbol)arg1;
          }
          catch (ClassCastException e)
          {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
          }
          return this.$main.lookupInFormEnvironment(symbol, arg2);
        }
      case 7: 
        {
          Symbol symbol;
          try
          {
            symbol = (Symbol)arg1;
          }
          catch (ClassCastException e)
          {
            throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
          }
          this.$main.addToGlobalVarEnvironment(symbol, arg2);
          return Values.empty;
        }
      case 8: 
        this.$main.addToEvents(arg1, arg2);
        return Values.empty;
      case 10: 
        this.$main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 16: 
        // Unlike the other selectors here, lookupHandler's result is returned as is instead of
        // being replaced by Values.empty.
        return this.$main.lookupHandler(arg1, arg2);
      }
      return super.apply2(method, arg1, arg2);
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }
  
  @Override
  public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
  {
    // The same split as match1: selectors 8, 10 and 16 are accepted as they are, while 3, 4 and 7
    // reject a first argument that is not a Symbol. On success, pc is set to 2 to record the two
    // stored values.
    switch (method.selector)
    {
    case 8: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 10: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 16: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 3: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 4: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 7: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
    return super.match2(method, value1, value2, context);
  }
  
  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    try
    {
      // Each argument is cast in order from first to last, so if several are wrong, only the first
      // failing position is reported in WrongType.
      switch (method.selector)
      {
      case 9: 
        this.$main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 14: 
        {
          Component component;
          try
          {
            component = (Component)arg1;
          }
          catch (ClassCastException e)
          {
            throw new WrongType(e, "dispatchEvent", 1, arg1);
          }
          String componentName;
          try
          {
            componentName = (String)arg2;
          }
          catch (ClassCastException e)
          {
            throw new WrongType(e, "dispatchEvent", 2, arg2);
          }
          String eventName;
          try
          {
            eventName = (String)arg3;
          }
          catch (ClassCastException e)
          {
            throw new WrongType(e, "dispatchEvent", 3, arg3);
          }
          Object[] args;
          try
          {
            args = (Object[])arg4;
          }
          catch (ClassCastException e)
          {
            throw new WrongType(e, "dispatchEvent", 4, arg4);
          }
          // For example, if arg4 is a List instead of an Object[], the cast above fails and
          // WrongType reports position 4 before dispatchEvent is ever called.
          return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
        }
      case 15: 
        {
          Component component;
          try
          {
            component = (Component)arg1;
          }
          catch (ClassCastException e)
          {
            throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
          }
          String eventName;
          try
          {
            eventName = (String)arg2;
          }
          catch (ClassCastException e)
          {
            throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
          }
          // This is a reference comparison against the Boolean.FALSE object, following Scheme's
          // rule that only false is false. For example, arg3 = Boolean.FALSE gives false, while
          // arg3 = Boolean.TRUE, null or the string "no" all give true.
          boolean notAlreadyHandled = arg3 != Boolean.FALSE;
          Object[] args;
          try
          {
            args = (Object[])arg4;
          }
          catch (ClassCastException e)
          {
            throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
          }
          this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
          return Values.empty;
        }
      }
      return super.apply4(method, arg1, arg2, arg3, arg4);
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }
  
  @Override
  public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    // Checks run left to right, and each value that passes is written to the context before the
    // next check. For example, selector 15 with an Integer as value3 returns -786429 after value1
    // and value2 have already been stored, but proc and pc are not set.
    switch (method.selector)
    {
    case 9: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 14: 
      if (!(value1 instanceof Facebook)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof Component)) {
        return -786430;
      }
      context.value2 = value2;
      if (!(value3 instanceof String)) {
        return -786429;
      }
      context.value3 = value3;
      if (!(value4 instanceof String)) {
        return -786428;
      }
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 15: 
      if (!(value1 instanceof Facebook)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof Component)) {
        return -786430;
      }
      context.value2 = value2;
      if (!(value3 instanceof String)) {
        return -786429;
      }
      context.value3 = value3;
      // For selector 15, the fourth value is accepted without a check here. apply4 later casts it
      // to Object[] and throws WrongType at position 4 if that fails.
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
    return super.match4(method, value1, value2, value3, value4, context);
  }
  
  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The cast to the type variable T is unchecked and erased, so it never fails, and the original
    // throwable propagates with its own type. Declaring a RuntimeException return type lets
    // callers write "throw rethrow$(...)", which ends the catch block for flow analysis even
    // though this method never returns normally.
    throw (T)thrown;
  }
}
