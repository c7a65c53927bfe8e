/*
 * Field-less singleton that differs from ReportDocumentRefresh only by its type, not by any
 * content.
 */
package com.evdavo.whitepeachplanet.model.event

data object ReportRefresh
