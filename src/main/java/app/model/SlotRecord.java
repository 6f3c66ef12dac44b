/*
 * Read-only holder of sixteen positional strings, numbered one to sixteen, with a getter each and
 * no setters. A slot missing from the incoming data reads as null. The type gives no meaning to
 * any position; that lies with whoever reads them.
 */
package app.model;

/**
 * The sixteen arguments of the device list request, as the page sends them.
 */
public class SlotRecord {
    /**
     * The slots are independent: slot 16 can be filled while earlier slots stay null.
     */
    private String slot1;
    private String slot2;
    private String slot3;
    private String slot4;
    private String slot5;
    private String slot6;
    private String slot7;
    private String slot8;
    private String slot9;
    private String slot10;
    private String slot11;
    private String slot12;
    private String slot13;
    private String slot14;
    private String slot15;
    private String slot16;

    public String getSlot1() {
        return slot1;
    }

    public String getSlot2() {
        return slot2;
    }

    public String getSlot3() {
        return slot3;
    }

    public String getSlot4() {
        return slot4;
    }

    public String getSlot5() {
        return slot5;
    }

    public String getSlot6() {
        return slot6;
    }

    public String getSlot7() {
        return slot7;
    }

    public String getSlot8() {
        return slot8;
    }

    public String getSlot9() {
        return slot9;
    }

    public String getSlot10() {
        return slot10;
    }

    public String getSlot11() {
        return slot11;
    }

    public String getSlot12() {
        return slot12;
    }

    public String getSlot13() {
        return slot13;
    }

    public String getSlot14() {
        return slot14;
    }

    public String getSlot15() {
        return slot15;
    }

    public String getSlot16() {
        return slot16;
    }
}
