/*
 * Marker interface with no members; through NoProguard it makes implementers Serializable.
 */
package com.kwai.magic.platform.android.resource.model

interface IModel : NoProguard
