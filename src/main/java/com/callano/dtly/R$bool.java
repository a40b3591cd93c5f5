package com.callano.dtly;

/**
 * Empty resource holder; the private constructor prevents creating instances.
 */
public final class R$bool {
  private R$bool() {}
}
