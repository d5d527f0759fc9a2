package com.fenvetro.dxmobile.markets.api.documents;

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;

/**
 * A document class that stands for one document type and carries that type's own fields.
 */
public interface CustomDocument {
    DocumentTypeEnum getDocumentType();
}
