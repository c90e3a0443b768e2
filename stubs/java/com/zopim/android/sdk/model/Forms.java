package com.zopim.android.sdk.model;

/**
 * Stand-in for the Zopim chat SDK's Forms (not served on Maven Central): the offline form last
 * submitted. An offline form whose FormSubmitted is null has been delivered.
 */
public class Forms {

    private final OfflineForm offlineForm;

    public Forms(OfflineForm offlineForm) {
        this.offlineForm = offlineForm;
    }

    public OfflineForm getOfflineForm() {
        return offlineForm;
    }

    public static class OfflineForm {

        private final String name;
        private final String email;
        private final String message;

        public OfflineForm(String name, String email, String message) {
            this.name = name;
            this.email = email;
            this.message = message;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getMessage() {
            return message;
        }

        /** Null: delivered. */
        public FormSubmitted getFormSubmitted() {
            return null;
        }
    }

    /** A submission still on its way; the in-process service delivers at once, so never made. */
    public static class FormSubmitted {
    }
}
