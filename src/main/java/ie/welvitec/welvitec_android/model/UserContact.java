/*
 * Immutable phone-book entry with an id, name, number type and number, exposed through getters
 * only.
 */
package ie.welvitec.welvitec_android.model;

import java.util.Objects;

/** A contact from the phone book: one phone number of one person (id -1 marks a hidden row). */
public class UserContact {

    private final long id;
    private final String name;
    private final String typeNumber;
    private final String phoneNumber;

    public UserContact(long id, String name, String typeNumber, String phoneNumber) {
        this.id = id;
        this.name = name;
        this.typeNumber = typeNumber;
        this.phoneNumber = phoneNumber;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTypeNumber() {
        return typeNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Identity is the id plus the phone number, and name and type are ignored. The same person's
     * two numbers are two contacts, while two entries differing only in name are equal, e.g. in a
     * Set.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserContact)) return false;
        UserContact that = (UserContact) o;
        return id == that.id && Objects.equals(phoneNumber, that.phoneNumber);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal contacts always share a hash code.
        return Objects.hash(id, phoneNumber);
    }
}
