/*
 * Supplies an InAppReviewHelper from AppModule's provideSessionStore. That method takes no
 * arguments, so this factory holds only the module.
 */
package com.cyvator.logic.module;

import com.cyvator.logic.auth2.InAppReviewHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryProvider implements Factory<InAppReviewHelper> {
  private final AppModule module;
  
  public RepositoryProvider(AppModule module) {
    this.module = module;
  }
  
  @Override
  public InAppReviewHelper get() { return provideInAppReviewHelper(this.module); }
  
  public static RepositoryProvider create(AppModule module) { return new RepositoryProvider(module); }
  
  /**
   * The module's result must be non-null. A null fails with a NullPointerException carrying the
   * given message.
   */
  public static InAppReviewHelper provideInAppReviewHelper(AppModule module) { return Preconditions.checkNotNull(module.provideSessionStore(), "Cannot return null from a non-@Nullable @Provides method"); }
}
