/*
 * Holds a nearby user read from JSON: whether they can drive, their location, their companies, and
 * a same-company flag that may be null. A static filter keeps only neighbors whose flag is true,
 * and the getters treat a missing flag as false.
 */
package com.telvavan.scoopapi.api;

import androidx.annotation.Nullable;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;

import java.util.List;

public class Neighbor
{
    @Expose
    private boolean canDrive;

    @Expose
    private LatLng coordinates;

    /**
     * Null when the server sent no value; both readers below treat null as false.
     */
    @Expose
    @Nullable
    private Boolean isSameCompany;

    /**
     * Starts as an empty list, so getCompanies returns a list rather than null unless Gson sets
     * the field to null.
     */
    @Expose()
    private List<Company> companies = Lists.newArrayList();

    public static Iterable<Neighbor> neighborsForCompany(final List<Neighbor> neighbors, final Account account)
    {
        // Iterables.filter returns a lazy view, so later changes to the list show up whenever the
        // result is iterated.
        return Iterables.filter(neighbors, new Predicate<Neighbor>()
        {
            @Override
            public boolean apply(Neighbor neighbor)
            {
                if (neighbor.isSameCompany == null)
                {
                    return false;
                }
                return neighbor.isSameCompany;
            }
        });
    }

    public List<Company> getCompanies()
    {
        return companies;
    }

    public com.google.android.gms.maps.model.LatLng getCoordinates()
    {
        // Converts the API's own LatLng into a new Google Maps LatLng on each call.
        return new com.google.android.gms.maps.model.LatLng(coordinates.getLat(), coordinates.getLng());
    }

    public boolean getSameCompany()
    {
        if (isSameCompany == null)
        {
            return false;
        }
        return isSameCompany;
    }

    public boolean isCanDrive()
    {
        return canDrive;
    }
}
