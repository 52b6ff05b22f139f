/*
 * Defines a one-method interface whose implementations are handed a single int value.
 */
package cn.ralmetia.lizeapp.callback;

public interface ValueCallback {
  public void accept(int value);
}
