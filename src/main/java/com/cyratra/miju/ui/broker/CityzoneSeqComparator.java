/*
 * Orders Cityzone objects by their seq field, in ascending order.
 */
package com.cyratra.miju.ui.broker;

import com.cyratra.miju.domain.Cityzone;

import java.util.Comparator;

class CityzoneSeqComparator
    implements Comparator
{


    final CityzoneUI ui;

    CityzoneSeqComparator(CityzoneUI districtActivity) {
        ui = districtActivity;
    }

    public int compareSeq(Cityzone zone1, Cityzone zone2) {
        // The sign of the difference decides the order: seq 3 against seq 5 gives -2, so 3 sorts
        // first.
        return zone1.seq - zone2.seq;
    }

    @Override
    public int compare(Object object, Object object2) {
        return compareSeq(((Cityzone) object), ((Cityzone) object2));
    }
}
