/*
 * Lists the three download states that a list row shows for its item.
 */
package com.kwai.magic.engine.demo.module.beauty.item.base

enum class LoadState {
  Loading,
  Loaded,
  Unload
}
