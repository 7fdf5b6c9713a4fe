/*
 * Receives the effect path of a gift the user chose to apply.
 */
package com.kwai.magic.engine.demo.module.gift.adapter

interface OnGiftApplyCallback {
    fun onApply(path: String)
}
