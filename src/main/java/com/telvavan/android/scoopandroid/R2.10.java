package com.telvavan.android.scoopandroid;

// Color resource constants for the Material 3 reference palettes, system color
// roles, and component color tokens.
public final class R2 {
    public static final class color {
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_error80=1830;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_error90=1831;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_error95=1832;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_error99=1833;
        /**
         * The neutral palette holds 24 tones, 1834 to 1857, including in-between steps such as 4,
         * 6, 12, 17, 22, 87 and 92. Most other palettes here do not have these steps.
         */
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral0=1834;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral10=1835;
        /**
         * Names are sorted as plain text, not by tone number. That is why neutral100 (1836) sits
         * between neutral10 (1835) and neutral12 (1837). Any loop or lookup that walks these ids
         * in numeric order meets the tones out of numeric sequence.
         */
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral100=1836;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral12=1837;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral17=1838;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral20=1839;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral22=1840;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral24=1841;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral30=1842;
        /**
         * For the same reason, neutral4 (1843) comes after neutral30 (1842), and neutral6 (1846)
         * after neutral50 (1845). A tone's position in the list says nothing about how light it
         * is.
         */
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral4=1843;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral40=1844;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral50=1845;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral6=1846;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral60=1847;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral70=1848;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral80=1849;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral87=1850;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral90=1851;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral92=1852;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral94=1853;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral95=1854;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral96=1855;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral98=1856;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral99=1857;
        /**
         * The neutral_variant palette has only the 13 tones 0, 10, 20 through 90, 95, 99 and 100
         * (1858 to 1870). A name such as neutral_variant12 does not exist, and code built by
         * swapping "neutral" for "neutral_variant" will not compile for those tones.
         */
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant0=1858;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant10=1859;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant100=1860;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant20=1861;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant30=1862;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant40=1863;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant50=1864;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant60=1865;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant70=1866;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant80=1867;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant90=1868;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant95=1869;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_neutral_variant99=1870;
        /**
         * The primary palette runs 1871 to 1883, and secondary and tertiary follow it directly
         * with the same 13 tones. So for a given tone, secondary is primary + 13 and tertiary is
         * primary + 26. For example, primary40 1876, secondary40 1889, tertiary40 1902. That
         * arithmetic holds only while the three palettes keep the same tone list.
         */
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary0=1871;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary10=1872;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary100=1873;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary20=1874;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary30=1875;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary40=1876;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary50=1877;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary60=1878;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary70=1879;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary80=1880;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary90=1881;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary95=1882;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_primary99=1883;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary0=1884;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary10=1885;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary100=1886;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary20=1887;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary30=1888;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary40=1889;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary50=1890;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary60=1891;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary70=1892;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary80=1893;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary90=1894;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary95=1895;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_secondary99=1896;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary0=1897;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary10=1898;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary100=1899;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary20=1900;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary30=1901;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary40=1902;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary50=1903;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary60=1904;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary70=1905;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary80=1906;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary90=1907;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary95=1908;
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_tertiary99=1909;
        /**
         * white (1910) follows tertiary99 because "white" sorts after "tertiary". It is a single
         * constant with no tone number.
         */
        @androidx.annotation.ColorRes
        public static final int m3_ref_palette_white=1910;
        /**
         * From here on, component color tokens share the same alphabetical run as the palette and
         * system roles. A token's id therefore depends on its name, not on which group it belongs
         * to.
         */
        @androidx.annotation.ColorRes
        public static final int m3_selection_control_ripple_color_selector=1911;
        @androidx.annotation.ColorRes
        public static final int m3_simple_item_ripple_color=1912;
        @androidx.annotation.ColorRes
        public static final int m3_slider_active_track_color=1913;
        @androidx.annotation.ColorRes
        public static final int m3_slider_halo_color=1914;
        @androidx.annotation.ColorRes
        public static final int m3_slider_inactive_track_color=1915;
        @androidx.annotation.ColorRes
        public static final int m3_slider_thumb_color=1916;
        @androidx.annotation.ColorRes
        public static final int m3_switch_thumb_tint=1917;
        @androidx.annotation.ColorRes
        public static final int m3_switch_track_tint=1918;
        /**
         * The dark role set holds 34 entries, 1919 to 1952. This includes the error,
         * error_container, on_error and on_error_container roles.
         */
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_background=1919;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_error=1920;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_error_container=1921;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_inverse_on_surface=1922;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_inverse_primary=1923;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_inverse_surface=1924;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_background=1925;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_error=1926;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_error_container=1927;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_primary=1928;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_primary_container=1929;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_secondary=1930;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_secondary_container=1931;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_surface=1932;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_surface_variant=1933;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_tertiary=1934;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_on_tertiary_container=1935;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_outline=1936;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_outline_variant=1937;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_primary=1938;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_primary_container=1939;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_secondary=1940;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_secondary_container=1941;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_surface=1942;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_surface_bright=1943;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_surface_container=1944;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_surface_container_high=1945;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_surface_container_highest=1946;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_surface_container_low=1947;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_surface_container_lowest=1948;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_surface_dim=1949;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_surface_variant=1950;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_tertiary=1951;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dark_tertiary_container=1952;
        /**
         * The dynamic dark set holds 30 entries, 1953 to 1982. It is the dark role list without
         * the four error roles (34 - 4 = 30). Code that picks a role by name from the dynamic set
         * cannot find error colors there and has to take them from the dark or light set.
         */
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_background=1953;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_inverse_on_surface=1954;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_inverse_primary=1955;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_inverse_surface=1956;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_on_background=1957;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_on_primary=1958;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_on_primary_container=1959;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_on_secondary=1960;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_on_secondary_container=1961;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_on_surface=1962;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_on_surface_variant=1963;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_on_tertiary=1964;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_on_tertiary_container=1965;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_outline=1966;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_outline_variant=1967;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_primary=1968;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_primary_container=1969;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_secondary=1970;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_secondary_container=1971;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_surface=1972;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_bright=1973;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_container=1974;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_container_high=1975;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_container_highest=1976;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_container_low=1977;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_container_lowest=1978;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_dim=1979;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_surface_variant=1980;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_tertiary=1981;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_dark_tertiary_container=1982;
        /**
         * Dynamic light mirrors dynamic dark the same way, with an offset of 30. For example,
         * background goes from 1953 to 1983, and tertiary_container from 1982 to 2012. Like
         * dynamic dark, it has no error roles.
         */
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_background=1983;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_inverse_on_surface=1984;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_inverse_primary=1985;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_inverse_surface=1986;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_on_background=1987;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_on_primary=1988;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_on_primary_container=1989;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_on_secondary=1990;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_on_secondary_container=1991;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_on_surface=1992;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_on_surface_variant=1993;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_on_tertiary=1994;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_on_tertiary_container=1995;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_outline=1996;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_outline_variant=1997;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_primary=1998;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_primary_container=1999;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_secondary=2000;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_secondary_container=2001;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_surface=2002;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_surface_bright=2003;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_surface_container=2004;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_surface_container_high=2005;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_surface_container_highest=2006;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_surface_container_low=2007;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_surface_container_lowest=2008;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_surface_dim=2009;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_surface_variant=2010;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_tertiary=2011;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_light_tertiary_container=2012;
        /**
         * The fixed roles carry no light or dark in their names, so one constant serves both
         * modes. The dynamic fixed set runs 2013 to 2024, 12 entries: primary, secondary and
         * tertiary, each with fixed, fixed_dim, on_fixed and on_fixed_variant.
         */
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_on_primary_fixed=2013;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_on_primary_fixed_variant=2014;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_on_secondary_fixed=2015;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_on_secondary_fixed_variant=2016;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_on_tertiary_fixed=2017;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant=2018;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_primary_fixed=2019;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_primary_fixed_dim=2020;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_secondary_fixed=2021;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_secondary_fixed_dim=2022;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_tertiary_fixed=2023;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_dynamic_tertiary_fixed_dim=2024;
        /**
         * The light set mirrors the dark set role for role and in the same order. So each light id
         * equals the matching dark id + 106. For example, background goes from 1919 to 2025, and
         * tertiary_container from 1952 to 2058. This offset only holds while both lists contain
         * exactly the same roles.
         */
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_background=2025;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_error=2026;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_error_container=2027;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_inverse_on_surface=2028;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_inverse_primary=2029;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_inverse_surface=2030;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_background=2031;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_error=2032;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_error_container=2033;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_primary=2034;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_primary_container=2035;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_secondary=2036;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_secondary_container=2037;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_surface=2038;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_surface_variant=2039;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_tertiary=2040;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_on_tertiary_container=2041;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_outline=2042;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_outline_variant=2043;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_primary=2044;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_primary_container=2045;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_secondary=2046;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_secondary_container=2047;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_surface=2048;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_surface_bright=2049;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_surface_container=2050;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_surface_container_high=2051;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_surface_container_highest=2052;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_surface_container_low=2053;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_surface_container_lowest=2054;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_surface_dim=2055;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_surface_variant=2056;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_tertiary=2057;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_light_tertiary_container=2058;
        /**
         * The non-dynamic fixed set, 2059 to 2070, has the same 12 names as the dynamic fixed set
         * without "dynamic". Each id is the dynamic one + 46, for example on_primary_fixed going
         * from 2013 to 2059.
         */
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_on_primary_fixed=2059;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_on_primary_fixed_variant=2060;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_on_secondary_fixed=2061;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_on_secondary_fixed_variant=2062;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_on_tertiary_fixed=2063;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_on_tertiary_fixed_variant=2064;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_primary_fixed=2065;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_primary_fixed_dim=2066;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_secondary_fixed=2067;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_secondary_fixed_dim=2068;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_tertiary_fixed=2069;
        @androidx.annotation.ColorRes
        public static final int m3_sys_color_tertiary_fixed_dim=2070;
        /**
         * Each tab color comes in a plain and a _secondary form, and the two sit next to each
         * other because of sorting. Selecting the secondary form by adding one works only for
         * these pairs as they stand.
         */
        @androidx.annotation.ColorRes
        public static final int m3_tabs_icon_color=2071;
        @androidx.annotation.ColorRes
        public static final int m3_tabs_icon_color_secondary=2072;
        @androidx.annotation.ColorRes
        public static final int m3_tabs_ripple_color=2073;
        @androidx.annotation.ColorRes
        public static final int m3_tabs_ripple_color_secondary=2074;
        @androidx.annotation.ColorRes
        public static final int m3_tabs_text_color=2075;
        @androidx.annotation.ColorRes
        public static final int m3_tabs_text_color_secondary=2076;
        @androidx.annotation.ColorRes
        public static final int m3_text_button_background_color_selector=2077;
        @androidx.annotation.ColorRes
        public static final int m3_text_button_foreground_color_selector=2078;
        @androidx.annotation.ColorRes
        public static final int m3_text_button_ripple_color_selector=2079;
        /**
         * The text field colors run 2080 to 2084. Their alphabetical order (filled background,
         * indicator text, input text, label, stroke) is unrelated to how they are laid out on
         * screen.
         */
        @androidx.annotation.ColorRes
        public static final int m3_textfield_filled_background_color=2080;
        @androidx.annotation.ColorRes
        public static final int m3_textfield_indicator_text_color=2081;
        @androidx.annotation.ColorRes
        public static final int m3_textfield_input_text_color=2082;
        @androidx.annotation.ColorRes
        public static final int m3_textfield_label_color=2083;
        @androidx.annotation.ColorRes
        public static final int m3_textfield_stroke_color=2084;
        /**
         * The time picker colors close the list at 2094. Any constant added after
         * time_input_stroke_color in sort order would take 2095. A constant added earlier would
         * move the values of everything after it, and callers compiled against the old numbers
         * would keep using those old numbers.
         */
        @androidx.annotation.ColorRes
        public static final int m3_timepicker_button_background_color=2085;
        @androidx.annotation.ColorRes
        public static final int m3_timepicker_button_ripple_color=2086;
        @androidx.annotation.ColorRes
        public static final int m3_timepicker_button_text_color=2087;
        @androidx.annotation.ColorRes
        public static final int m3_timepicker_clock_text_color=2088;
        @androidx.annotation.ColorRes
        public static final int m3_timepicker_display_background_color=2089;
        @androidx.annotation.ColorRes
        public static final int m3_timepicker_display_ripple_color=2090;
        @androidx.annotation.ColorRes
        public static final int m3_timepicker_display_text_color=2091;
        @androidx.annotation.ColorRes
        public static final int m3_timepicker_secondary_text_button_ripple_color=2092;
        @androidx.annotation.ColorRes
        public static final int m3_timepicker_secondary_text_button_text_color=2093;
        @androidx.annotation.ColorRes
        public static final int m3_timepicker_time_input_stroke_color=2094;
    }
}
