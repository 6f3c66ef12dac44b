/*
 * Orders elements by ascending hospital distance when both are HospitalListElement. Any other pair
 * compares as equal, which leaves their relative order to the sort.
 */
package util2;

import com.norrotro.app.patient.model.HospitalListElement;

import java.util.Comparator;

public class HospitalDistanceComparator<T> implements Comparator<T> {
    @Override
    public int compare(T lhs, T rhs) {
        int result = 0;
        if (lhs instanceof HospitalListElement && rhs instanceof HospitalListElement) {
            HospitalListElement lHospital =  (HospitalListElement) lhs;
            HospitalListElement rHospital =  (HospitalListElement) rhs;
            int l = lHospital.getHospital_distance();
            int r = rHospital.getHospital_distance();
            // An explicit comparison rather than l - r, which would overflow for distances near
            // Integer.MAX_VALUE.
            result = l > r ? 1 : l == r ? 0 : -1;
        }
        return result;
    }
}
