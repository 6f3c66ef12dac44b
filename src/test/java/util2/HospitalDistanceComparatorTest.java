/*
 * Sorts 500 hospitals with many tied distances through HospitalDistanceComparator. A comparator
 * that breaks its contract on ties can make Collections.sort throw IllegalArgumentException on
 * inputs this large, so the sort must finish and leave distances non-decreasing.
 */
package util2;

import static org.junit.Assert.assertEquals;

import com.norrotro.app.patient.model.HospitalListElement;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class HospitalDistanceComparatorTest {

    /** Many hospitals with few distinct distances, as when most have no coordinates. */
    @Test
    public void sortsEqualDistancesWithoutBreakingTheContract() {
        List<HospitalListElement> hospitals = new ArrayList<HospitalListElement>();
        // A fixed seed keeps the list the same on every run.
        Random random = new Random(7);
        for (int i = 0; i < 500; i++) {
            HospitalListElement h = new HospitalListElement();
            // About one in three hospitals gets a distance under 5000, and the rest tie at
            // Integer.MAX_VALUE.
            h.setHospital_distance(random.nextInt(3) == 0 ? random.nextInt(5000) : Integer.MAX_VALUE);
            hospitals.add(h);
        }
        HospitalDistanceComparator<HospitalListElement> comparator = new HospitalDistanceComparator<HospitalListElement>();
        // An element compared with itself must give 0.
        assertEquals(0, comparator.compare(hospitals.get(0), hospitals.get(0)));
        Collections.sort(hospitals, comparator);
        // Each distance must be no greater than the next one.
        for (int i = 1; i < hospitals.size(); i++)
            assertEquals(true, hospitals.get(i - 1).getHospital_distance() <= hospitals.get(i).getHospital_distance());
    }
}
