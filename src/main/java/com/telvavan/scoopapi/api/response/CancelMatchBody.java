/*
 * Request body that nests a cancellation explanation, a type string plus a free-text comment,
 * under the serialized key explanation. Both values come straight from the constructor and cannot
 * be changed afterwards.
 */
package com.telvavan.scoopapi.api.response;

import com.google.gson.annotations.Expose;

public class CancelMatchBody {

    @Expose
    private CancellationExplanation explanation;

    public CancelMatchBody(String explanationType, String comment) {
        this.explanation = new CancellationExplanation(explanationType, comment);
    }

    public class CancellationExplanation {

        @Expose
        private String type;

        @Expose
        private String comment;


        public CancellationExplanation(String explanationType, String comment) {
            this.type = explanationType;
            this.comment = comment;
        }
    }
}
