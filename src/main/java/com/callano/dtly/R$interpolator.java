package com.callano.dtly;

/**
 * Empty resource holder; the private constructor prevents creating instances.
 */
public final class R$interpolator {
  private R$interpolator() {}
}
