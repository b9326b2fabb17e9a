/*
 * Holds one row of the list: an int type code plus the text and image values that row needs. Each
 * constructor stores the type and writes its inputs only into the fields that type uses.
 * MainArrayListAdaptor reads the type to pick a layout and then calls the matching getter.
 */
package com.britenia.fun.dtpkrisgethin.workout;

public class MainListClass
{
	private int type;
    private String header_s, header_m, header_l, imgtxt_s,imgtxt_l,imgtxt_ls1,imgtxt_ls2;
    private int img1ID;
    private int img2ID;
    private int img3ID;
 
    public MainListClass(int inputType, String inputText)
    {
        type = inputType;
        // Every text field starts with the same fixed string, so a getter never returns null for a
        // field this row's type leaves unused.
        header_s = header_m = header_l = imgtxt_s = imgtxt_l = imgtxt_ls1 = imgtxt_ls2 = "tst1";
        
        // Only types 0 to 2 store inputText here; any other type leaves the text unused.
        switch (inputType)
        {
		case 0:
			header_s = inputText;
			break;
		case 1:
			header_m = inputText;
			break;
		case 2:
			header_l = inputText;
			break;		
		}
    }
    
    public MainListClass(int inputType,String inputText, int inputImage)
    {
    	type = inputType;
        header_s = header_m = header_l = imgtxt_s = imgtxt_l = imgtxt_ls1 = imgtxt_ls2 = "tst1";
        
        switch (inputType)
        {
		// Image ids that are not set stay 0, and types other than 3 or 4 store neither the text
		// nor the image.
		case 3:
			imgtxt_s = inputText;
			img1ID = inputImage;
			break;
		case 4:
			imgtxt_l = inputText;
			img2ID = inputImage;
			break;		
		}
    }
    
    public MainListClass(int inputType,String inputText, String inputText2, int inputImage)
    {
    	type = inputType;
    	header_s = header_m = header_l = imgtxt_s = imgtxt_l = imgtxt_ls1 = imgtxt_ls2 = "tst1";        
        // These fields are set whatever inputType is, but the adaptor shows them only when the
        // type is 5.
        imgtxt_ls1 = inputText;
		imgtxt_ls2 = inputText2;
		img3ID = inputImage;
    }
    
    
    public int gettype()
    {
        return type;
    }
    
 
    public String get_header_s ()
    {
        return header_s;
    }
    
    public String get_header_m ()
    {
        return header_m;
    }
    
    public String get_header_l ()
    {
        return header_l;
    }
    
    public String get_imgtxt_s ()
    {
        return imgtxt_s;
    }
    
    public String get_imgtxt_l ()
    {
        return imgtxt_l;
    }
    
    public String get_imgtxt_ls1 ()
    {
        return imgtxt_ls1;
    }
    
    public String get_imgtxt_ls2 ()
    {
        return imgtxt_ls2;
    }
    
    public int getImg1ID()
    {
    	return img1ID;
    }
    
    public int getImg2ID()
    {
    	return img2ID;
    }
    
    public int getImg3ID()
    {
    	return img3ID;
    }
}
