/*
 * Pairs a document type with the data holder that tracks uploads, and renders the type's localized
 * label for display. It adds " (uploaded)" once the holder reports that type as uploaded. The
 * static DOC_TYPE_RESOURCES map supplies the label string id for each type, and
 * DocumentPreviewViewHolder also reads it directly for its title.
 */
package com.fenvetro.dxmobile.cosmos.common.docs;

import android.content.Context;

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;

import app.resources.StringResourceIds;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentType {

    private final Context context;

    private final DocumentsDataHolder holder;

    private final DocumentTypeEnum docType;

    /**
     * Read-only lookup from type to label string id, built once when the class loads.
     */
    public static final Map<DocumentTypeEnum, Integer> DOC_TYPE_RESOURCES;

    static {
        // LinkedHashMap keeps insertion order, so iterating the map follows the order listed here.
        Map<DocumentTypeEnum, Integer> aMap = new LinkedHashMap<DocumentTypeEnum, Integer>();

        aMap.put(DocumentTypeEnum.PHONE_VERIFICATION, StringResourceIds.upload_document_type_phone_verification);
        aMap.put(DocumentTypeEnum.ENHANCED_VERIFICATION_PROOF, StringResourceIds.upload_document_type_enhanced_verification_proof);
        aMap.put(DocumentTypeEnum.BANK_CONFIRMATION_LETTER, StringResourceIds.upload_document_type_bank_confirmation_letter);
        aMap.put(DocumentTypeEnum.CREDIT_CARD_BACK, StringResourceIds.upload_document_type_credit_card_back);
        aMap.put(DocumentTypeEnum.CREDIT_CARD_FRONT, StringResourceIds.upload_document_type_credit_card_front);
        aMap.put(DocumentTypeEnum.DECLARATION_OF_ADDRESS, StringResourceIds.upload_document_type_declaration_of_address);
        aMap.put(DocumentTypeEnum.DECLARATION_OF_FAMILY_MEMBER, StringResourceIds.upload_document_type_declaration_of_family_member);
        aMap.put(DocumentTypeEnum.EMAIL, StringResourceIds.upload_document_type_email);
        aMap.put(DocumentTypeEnum.MARRIAGE_CERTIFICATE, StringResourceIds.upload_document_type_marriage_certificate);
        aMap.put(DocumentTypeEnum.POWER_OF_ATTORNEY, StringResourceIds.upload_document_type_power_of_attorney);
        aMap.put(DocumentTypeEnum.PROOF_OF_ID, StringResourceIds.upload_document_type_proof_of_id);
        // Front and back share the plain proof-of-ID label, so the label alone doesn't tell the
        // two sides apart.
        aMap.put(DocumentTypeEnum.PROOF_OF_ID_FRONT, StringResourceIds.upload_document_type_proof_of_id);
        aMap.put(DocumentTypeEnum.PROOF_OF_ID_BACK, StringResourceIds.upload_document_type_proof_of_id);
        aMap.put(DocumentTypeEnum.PROOF_OF_ID_FAMILY_MEMBER, StringResourceIds.upload_document_type_proof_of_family_member_id);
        aMap.put(DocumentTypeEnum.PROOF_OF_RESIDENCE, StringResourceIds.upload_document_type_proof_of_residence);
        aMap.put(DocumentTypeEnum.STATEMENTS_OF_DEPOSITS, StringResourceIds.upload_document_type_statements_of_deposits);
        aMap.put(DocumentTypeEnum.SWIFT, StringResourceIds.upload_document_type_swift);
        aMap.put(DocumentTypeEnum.THIRD_PARTY_PROOF_OF_ID, StringResourceIds.upload_document_type_third_party_proof_of_id);
        aMap.put(DocumentTypeEnum.THIRD_PARTY_PROOF_OF_RESIDENCE,
                StringResourceIds.upload_document_type_third_party_proof_of_resid);
        aMap.put(DocumentTypeEnum.WAIVER_LETTER, StringResourceIds.upload_document_type_waiver_letter);
        aMap.put(DocumentTypeEnum.WIRE_TRANSFER_DOCUMENT, StringResourceIds.upload_document_type_wire_transfer_document);
        aMap.put(DocumentTypeEnum.WITHDRAWAL_REQUEST, StringResourceIds.upload_document_type_withdrawal_request);
        aMap.put(DocumentTypeEnum.PAYMENT_METHOD_OWNERSHIP, StringResourceIds.upload_document_type_payment_method_ownership);
        aMap.put(DocumentTypeEnum.PAYMENT_METHOD_CANCELLATION, StringResourceIds.upload_document_type_payment_method_cancellation);
        aMap.put(DocumentTypeEnum.PROFESSIONAL_CLIENT_APPLICATION, StringResourceIds.upload_document_type_professional_client_application);
        aMap.put(DocumentTypeEnum.OTHER, StringResourceIds.upload_document_type_other);
        // UNKNOWN resolves to the empty_string resource rather than having no entry.
        aMap.put(DocumentTypeEnum.UNKNOWN, StringResourceIds.empty_string);

        // Wrapped read-only so callers sharing this public field can't change the mapping.
        DOC_TYPE_RESOURCES = Collections.unmodifiableMap(aMap);
    }

    public DocumentType(Context context, DocumentsDataHolder holder, DocumentTypeEnum docType) {
        this.context = context;
        this.holder = holder;
        this.docType = docType;
    }

    public DocumentTypeEnum getDocType() {
        return docType;
    }

    /**
     * An uploaded PROOF_OF_ID gives its label followed by " (uploaded)"; otherwise the label comes
     * alone. A type with no entry gets null from the map, and unboxing that null for getString
     * throws NullPointerException.
     */
    @Override
    public String toString() {
        boolean isUploaded = holder.isAlreadyUploaded(docType);
        String docUploadedPostfix = isUploaded ? " (uploaded)" : "";
        return context.getString(DOC_TYPE_RESOURCES.get(docType)) + docUploadedPostfix;
    }

}
