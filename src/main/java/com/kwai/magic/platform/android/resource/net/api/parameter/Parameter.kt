/*
 * Abstract base of the parameter classes here, carrying the NoProguard interface.
 */
package com.kwai.magic.platform.android.resource.net.api.parameter

import com.kwai.magic.platform.android.resource.model.NoProguard

abstract class Parameter : NoProguard {
}
