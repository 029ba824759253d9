/*
 * Holds a text and value pair that only code in the same module can change.
 */
package com.ellazo.mystack.old_model

class Text(text: String, value: String) {
    var text = text
        internal set
    var value = value
        internal set
}
