/*
 * Sets a BootCompleteReceiver's communicationBusProvider field to a given ResultBus through one
 * static method.
 */
package com.cyvator.notifications;

import com.cyvator.logic.ResultBus;

public final class BootCompleteReceiver_MembersInjector {
  public static void injectSettings(BootCompleteReceiver instance,
      ResultBus communicationBus) {
    instance.communicationBusProvider = communicationBus;
  }
}
