/*
 * Holds two lists of strings, values and codes, as one immutable data-class value.
 */
package com.ellazo.mystack.dataClass

data class Result(val values: List<String>, val codes: List<String>)
