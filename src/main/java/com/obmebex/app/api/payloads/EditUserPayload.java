/*
 * JSON body of updateProfile, holding every editable user field plus the picture as raw bytes, all
 * fixed at construction.
 */
package com.obmebex.app.api.payloads;

public class EditUserPayload {
    private final int eventUserId, genderId;
    private final String name, lastname, email, phone, description, sector, companyName, personAppsUrl, role;
    private final byte[] image;

    /**
     * The parameter order differs from the field declarations and ends with image and then
     * genderId. Callers must match this signature, not the field list, or strings of the same type
     * silently land in the wrong fields.
     */
    public EditUserPayload(int eventUserId, String name, String lastname, String email, String phone, String description,
                           String sector, String companyName, String personAppsUrl, String role, byte[] image, int genderId) {
        this.eventUserId = eventUserId;
        this.name = name;
        this.lastname = lastname;
        this.email = email;
        this.phone = phone;
        this.description = description;
        this.sector = sector;
        this.companyName = companyName;
        this.personAppsUrl = personAppsUrl;
        this.role = role;
        this.image = image;
        this.genderId = genderId;
    }
}
