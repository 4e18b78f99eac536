// Stand-in for App Inventor's EventDispatcher.
package com.google.appinventor.components.runtime;

import java.util.*;

public final class EventDispatcher
{
  private static final Map<List<Object>, Set<String>> registry = new HashMap<>();

  private static Set<String> names(Form form, String eventName)
  {
    return registry.computeIfAbsent(List.of(form, eventName), key -> new LinkedHashSet<>());
  }

  public static void registerEventForDelegation(Form form, String componentName, String eventName)
  {
    names(form, eventName).add(componentName);
  }

  public static void unregisterEventForDelegation(Form form, String componentName, String eventName)
  {
    names(form, eventName).remove(componentName);
  }

  public static boolean dispatchEvent(Component component, String eventName, Object... args)
  {
    // Unlike App Inventor, this stub never asks the form's canDispatchEvent first.
    Form form = component.getDispatchDelegate();
    boolean dispatched = false;
    for (String componentName : new ArrayList<>(names(form, eventName)))
    {
      dispatched |= form.dispatchEvent(component, componentName, eventName, args);
    }
    form.dispatchGenericEvent(component, eventName, !dispatched, args);
    return dispatched;
  }

  public static String makeFullEventName(String componentName, String eventName)
  {
    return componentName + "$" + eventName;
  }
}
