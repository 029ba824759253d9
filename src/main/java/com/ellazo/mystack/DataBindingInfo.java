/*
 * Empty class with no members, referenced nowhere in the shown code.
 */
package com.ellazo.mystack;

public class DataBindingInfo {
}
