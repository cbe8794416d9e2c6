package com.telvavan.android.scoopandroid.workplaceplanner.domainmodel

interface Mapper<I, O> {
    fun map(input: I): O
}
