/*
 * Marker interface with no members that makes every implementer Java Serializable.
 */
package com.kwai.magic.platform.android.resource.model

import java.io.Serializable

interface NoProguard : Serializable
