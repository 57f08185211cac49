// Stand-in for an outside class that AppActivity only declares a field of.
package com.a;

public class a_2 {
}
