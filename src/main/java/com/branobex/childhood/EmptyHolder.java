/*
 * Final class with no members and no behavior.
 */
package com.branobex.childhood;

public final class EmptyHolder {
}
