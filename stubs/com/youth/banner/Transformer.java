// Stand-in for the youth Banner's page animations (library not served): the stand-in banner turns
// its pictures without one.
package com.youth.banner;

public class Transformer {
    public static final int Default = 0;
}
