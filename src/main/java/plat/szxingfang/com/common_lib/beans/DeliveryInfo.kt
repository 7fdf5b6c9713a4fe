/*
 * Immutable delivery summary. expressInfo must be non-null, while deliveryType and appointmentInfo
 * may be null. Every nested field is a nullable string.
 */
package plat.szxingfang.com.common_lib.beans

data class DeliveryInfo(
    val deliveryType: String?,
    val appointmentInfo: AppointmentInfo?,
    val expressInfo: ExpressInfo
) {
    data class AppointmentInfo(val appointmentStartDT: String?, val appointmentEndDT: String?, val customerTel: String?)

    data class ExpressInfo(val receiverName: String?, val receiverTel: String?, val detailAddress: String?)
}
