package w6;

import n6.g_2;

import v6.h0_2;
import v6.j1_2;

public abstract class b_2 extends j1_2 implements h0_2 {

  private b_2() {}

  public b_2(g_2 marker) {
    // The marker is ignored; construction always delegates to the private constructor.
    this();
  }
}
