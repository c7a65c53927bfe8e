/*
 * Payload-free singleton signal: receivers can only react to its type, since it carries no data.
 */
package com.evdavo.whitepeachplanet.model.event

data object ReportDocumentRefresh
