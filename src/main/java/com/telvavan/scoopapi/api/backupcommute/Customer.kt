/*
 * Parcelable holder for a customer id, which is read and written through its single exposed field.
 */
package com.telvavan.scoopapi.api.backupcommute

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
public class Customer(@Expose public var id: String) : Parcelable
