/*
 * Open subclass of StatusDTO with no members of its own, extended by ResponseDTO.
 */
package com.kwai.magic.platform.android.resource.model

open class BaseDTO : StatusDTO()
