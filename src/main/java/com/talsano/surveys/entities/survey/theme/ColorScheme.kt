/*
 * Marker for a theme's colours; Serializable, so Survey can parcel it.
 */
package com.talsano.surveys.entities.survey.theme

import java.io.Serializable

interface ColorScheme : Serializable
