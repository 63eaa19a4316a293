/*
 * Opens a prepackaged SQLite database through SQLiteAssetHelper and serves it to the app through
 * one method per query or write. Read methods pull categories, products, recipes, ingredients,
 * nutrition facts, trophies, favorites and shopping lists. Those that return a Cursor first move
 * it to the first row, and the caller must close it. Write methods keep three tables up to date:
 * MyFavorites, keyed by a recipe and product id pair; Shopping_List, one header row per list; and
 * Shopping_List_Items, whose rows point to a header by List_Id. The favorite methods also show a
 * Toast, so they need a Context that can display one.
 */
package net.quavelin.takmakaron.utility;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.widget.Toast;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import net.quavelin.takmakaron.R;

public class TakDataBase extends SQLiteAssetHelper {

    /**
     * SQLiteAssetHelper looks for the prepackaged database among the app's assets under this file
     * name and opens the local copy it makes.
     */
    private static final String DATABASE_NAME = "takmakaron.db";
    /**
     * Passed to the helper, which compares it with the version stored in the opened database and
     * takes its upgrade path when they differ.
     */
    private static final int DATABASE_VERSION = 2;


    /**
     * The null cursor factory makes queries return the platform's default cursors.
     */
    public TakDataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Looks for a row in sqlite_master whose type is 'table' and whose name matches exactly, with
     * both values bound as arguments. moveToFirst is true only when such a row exists, so a
     * missing table or a view of that name gives false. The cursor is closed before returning, so
     * the boxed result is never null.
     */
    public Boolean isTableExist(String table_name) {

        final String RI_QUERY = "SELECT * FROM sqlite_master WHERE ((type = ?) AND (name = ?)) Limit 1";
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery(RI_QUERY , new String[]{"table" , table_name});
        boolean exists = c.moveToFirst();
        c.close();
        return exists;
    }

    /**
     * Returns every Trophies row with four columns. There is no ordering clause, so rows come in
     * SQLite's order. On an empty table moveToFirst fails and the cursor stays before the first
     * row, so callers must check getCount or isAfterLast before reading, and must close the
     * cursor.
     */
    public Cursor getTrophies() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect = {"Trophy_Id" , "Trophy_Text" , "Trophy_Text_en" , "Trophy_Image"};
        String sqlTables = "Trophies";

        qb.setTables(sqlTables);
        Cursor c = qb.query(db, sqlSelect, null, null,
                null, null, null);

        c.moveToFirst();
        return c;
    }

    /**
     * Returns every stored favorite. The recipe names come from the copies saved by
     * InsertFavorite, not from the Recipes table.
     */
    public Cursor getAllFavorites() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect = {"Recipe_Id" , "Product_Id" , "Recipe_Name" , "Recipe_Name_en"};
        String sqlTables = "MyFavorites";

        qb.setTables(sqlTables);
        Cursor c = qb.query(db, sqlSelect, null, null,
                null, null, null);

        c.moveToFirst();
        return c;
    }

    /**
     * Saves a favorite as an upsert keyed by the (Recipe_Id, Product_Id) pair. IsFavoriteExists
     * decides between updating and inserting, and the check and the write run as separate
     * statements. For example, saving pair (5, 2) twice inserts a row and shows added_to_favorite
     * the first time, then rewrites the names and shows update_in_favorite the second time.
     */
    public void InsertFavorite(Context context , Integer Recipe_Id , Integer Product_Id , String Recipe_Name , String Recipe_Name_en) {
        if (IsFavoriteExists(Recipe_Id , Product_Id)) {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues Values = new ContentValues();
            Values.put("Recipe_Id" , Recipe_Id);
            Values.put("Product_Id" , Product_Id);
            Values.put("Recipe_Name" , Recipe_Name);
            Values.put("Recipe_Name_en" , Recipe_Name_en);
            // Rewrites the stored names on every matching row, so saving again picks up renamed
            // recipe text. The ids are bound as strings because whereArgs is a String array.
            db.update("MyFavorites", Values, "(Recipe_Id = ?) And (Product_Id = ?)", new String[]{String.valueOf(Recipe_Id), String.valueOf(Product_Id)});
            Toast.makeText(context, context.getString(R.string.update_in_favorite), Toast.LENGTH_LONG).show();
        }
        else {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues cVal = new ContentValues();

            cVal.put("Recipe_Id", Recipe_Id);
            cVal.put("Product_Id", Product_Id);
            cVal.put("Recipe_Name", Recipe_Name);
            cVal.put("Recipe_Name_en", Recipe_Name_en);
            // SQLiteDatabase.insert returns -1 when it fails. The result is not read, so the added
            // toast appears whatever the outcome.
            db.insert("MyFavorites", null, cVal);
            Toast.makeText(context, context.getString(R.string.added_to_favorite), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Deletes every MyFavorites row for the pair and shows the delete toast. It returns true even
     * when no row matched.
     */
    public boolean DeleteFavorite(Context context , Integer Recipe_Id , Integer Product_Id) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("MyFavorites", "(Recipe_Id = ?) And (Product_Id = ?)", new String[]{String.valueOf(Recipe_Id), String.valueOf(Product_Id)});
        Toast.makeText(context, context.getString(R.string.delete_from_favorite), Toast.LENGTH_LONG).show();

        return true;
    }

    /**
     * Counts Category rows by loading just the Category_Id column. moveToLast is false only on an
     * empty result, so an empty table gives 0. With seven rows it is true and getCount gives 7.
     * The cursor is closed here.
     */
    public int getCategoryCount() {
        int Result = 0;
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect = {"Category_Id"};
        String sqlTables = "Category";


        qb.setTables(sqlTables);
        Cursor c = qb.query(db, sqlSelect, null, null,
                null, null, null);

        if (c.moveToLast()) Result = c.getCount();
        c.close();
        return Result;
    }

    /**
     * Returns every category with its names, image and cooking notes in both languages, unordered,
     * with the cursor moved to the first row.
     */
    public Cursor getCategories() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect = {"Category_Id", "Category_Name", "Category_Name_en", "Category_Image" , "Cooking_Note" , "Cooking_Note_en"};
        String sqlTables = "Category";


        qb.setTables(sqlTables);
        Cursor c = qb.query(db, sqlSelect, null, null,
                null, null, null);

        c.moveToFirst();
        return c;
    }

    /**
     * Returns every product with no filter. Unlike the recipe join queries, Cooking_Time_Min is
     * read without ifnull here, so it can be NULL.
     */
    public Cursor getAllProducts() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect = {"Category_Id" , "Product_Id", "Product_Name", "Product_GS1" , "Product_Image" , "Cooking_Time_Min"};
        String sqlTables = "Products";

        qb.setTables(sqlTables);
        Cursor c = qb.query(db, sqlSelect, null, null,
                null, null, null);

        c.moveToFirst();
        return c;
    }

    /**
     * Looks up one product by id and reads Product_Name by column name, because the projection
     * holds extra columns. If no row matches, it returns an empty string. A null Product_Id is
     * unboxed for Integer.toString and throws NullPointerException.
     */
    public String getProductName(Integer Product_Id) {
        String productName;
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect = {"Category_Id", "Product_Id", "Product_Name", "Product_GS1", "Product_Image", "Sub_Category_Id"};
        String sqlTables = "Products";

        qb.setTables(sqlTables);

        Cursor c = qb.query(db, sqlSelect, "Product_Id = ? " , new String[]{Integer.toString(Product_Id)}, null, null, null);
        if (c.moveToFirst()) {
            int Product_Name_Index = c.getColumnIndex("Product_Name");
            productName = c.getString(Product_Name_Index);
        } else {
            productName = "";
        }
        c.close();

        return productName;
    }

    /**
     * Same lookup as getProductName but reads Product_Name_en. An unknown id also gives an empty
     * string here.
     */
    public String getProductName_en(Integer Product_Id) {
        String productName;
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect = {"Category_Id", "Product_Id", "Product_Name_en", "Product_GS1", "Product_Image", "Sub_Category_Id"};
        String sqlTables = "Products";

        qb.setTables(sqlTables);

        Cursor c = qb.query(db, sqlSelect, "Product_Id = ? " , new String[]{Integer.toString(Product_Id)}, null, null, null);
        if (c.moveToFirst()) {
            int Product_Name_Index = c.getColumnIndex("Product_Name_en");
            productName = c.getString(Product_Name_Index);
        } else {
            productName = "";
        }
        c.close();

        return productName;
    }

    /**
     * Returns the products of one category, with the names in both languages and Sub_Category_Id.
     * A null Category_Id throws when it is unboxed for Integer.toString.
     */
    public Cursor getProducts(Integer Category_Id) {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect = {"Category_Id", "Product_Id", "Product_Name" , "Product_GS1","Product_Name_en", "Product_Image", "Sub_Category_Id"};
        String sqlTables = "Products";

        qb.setTables(sqlTables);

        Cursor c = qb.query(db, sqlSelect, "Category_Id = ? " , new String[]{Integer.toString(Category_Id)}, null, null, null);

        c.moveToFirst();
        return c;
    }

    /**
     * Returns every recipe's id, name and image from Recipes alone, without the product links.
     */
    public Cursor getAllRecipes() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect = {"Recipe_Id", "Recipe_Name", "Recipe_Image"};
        String sqlTables = "Recipes";

        qb.setTables(sqlTables);
        Cursor c = qb.query(db, sqlSelect, null, null,
                null, null, null);

        c.moveToFirst();
        return c;
    }

    /**
     * Lists recipe-product pairs flagged for category display whose product lies outside
     * categories 1, 3 and 4. Recipe names come from Recipe_Product (RP) rather than Recipes, and
     * the inner joins drop pairs whose recipe or product row is missing. Cooking times default to
     * 0 when NULL.
     */
    public Cursor getOtherCategoryRecipes(String Categories) {
        String CR_QUERY = "SELECT ";
        CR_QUERY += "RP.Recipe_Id , RP.Product_Id , RP.Recipe_Name , P.Product_Name , RP.Recipe_Name_en , P.Product_Name_en , R.Recipe_Image , R.Recipe_Description, R.Recipe_Description_en , ";
        CR_QUERY += "R.Dificalty_Level , P.Category_Id , P.Product_GS1 , P.Cooking_Note As Cooking_Note , P.Cooking_Note_en As Cooking_Note_en , ";
        CR_QUERY += "ifnull(P.Cooking_Time_Min , 0) As Cooking_Time_Min , ifnull(P.Cooking_Time_Max , 0)  As Cooking_Time_Max ";
        CR_QUERY += "FROM ";
        CR_QUERY += "Recipe_Product RP Inner Join ";
        CR_QUERY += "Recipes R On RP.Recipe_Id = R.Recipe_Id Inner Join ";
        CR_QUERY += "Products P On RP.Product_Id = P.Product_Id ";
        CR_QUERY += "Where ";
        // ifnull makes a NULL Show_In_Category count as not shown.
        CR_QUERY += "ifnull(RP.Show_In_Category , 0) = 1 And ";
        // Under SQL rules, a NULL Category_Id makes NOT IN evaluate to NULL, so such a product is
        // excluded as well.
        CR_QUERY += "(P.Category_Id Not In (1 , 3 , 4))";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(CR_QUERY , null);
        c.moveToFirst();
        return c;
    }

    /**
     * Same join and Show_In_Category filter as getOtherCategoryRecipes, limited to one category.
     * The recipe names here come from Recipes (R), not from Recipe_Product.
     */
    public Cursor getCategoryRecipes(Integer Category_Id) {
        String CR_QUERY = "SELECT ";
        CR_QUERY += "RP.Recipe_Id , RP.Product_Id , R.Recipe_Name , P.Product_Name, R.Recipe_Name_en , P.Product_Name_en , R.Recipe_Image , R.Recipe_Description ,R.Recipe_Description_en , ";
        CR_QUERY += "R.Dificalty_Level , P.Category_Id , P.Product_GS1 , P.Cooking_Note As Cooking_Note ,P.Cooking_Note_en As Cooking_Note_en , ";
        CR_QUERY += "ifnull(P.Cooking_Time_Min , 0) As Cooking_Time_Min , ifnull(P.Cooking_Time_Max , 0)  As Cooking_Time_Max ";
        CR_QUERY += "FROM ";
        CR_QUERY += "Recipe_Product RP Inner Join ";
        CR_QUERY += "Recipes R On RP.Recipe_Id = R.Recipe_Id Inner Join ";
        CR_QUERY += "Products P On RP.Product_Id = P.Product_Id ";
        CR_QUERY += "Where ";
        CR_QUERY += "ifnull(RP.Show_In_Category , 0) = 1 And ";
        CR_QUERY += "(P.Category_Id = ?)";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(CR_QUERY , new String[]{String.valueOf(Category_Id)});
        c.moveToFirst();
        return c;
    }

    /**
     * Count(*) with no GROUP BY always yields exactly one row, so moveToFirst always lands on a
     * row and Cnt can be read directly. Only pairs whose recipe and product rows both exist are
     * counted, so a count of 0 returns false.
     */
    public boolean ProductHasRecipe(Integer Product_Id) {
        String PR_QUERY = "SELECT ";
        PR_QUERY += "Count(*) As Cnt ";
        PR_QUERY += "FROM ";
        PR_QUERY += "Recipe_Product RP Inner Join ";
        PR_QUERY += "Recipes R On RP.Recipe_Id = R.Recipe_Id Inner Join ";
        PR_QUERY += "Products P On RP.Product_Id = P.Product_Id ";
        PR_QUERY += "Where ";
        PR_QUERY += "RP.Product_Id = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(PR_QUERY , new String[]{String.valueOf(Product_Id)});
        c.moveToFirst();
        boolean hasRecipe = (c.getInt(c.getColumnIndex("Cnt")) != 0);
        c.close();
        return hasRecipe;
    }


    /**
     * Returns every recipe linked to one product, ignoring Show_In_Category. Names come from
     * Recipe_Product, as in getOtherCategoryRecipes.
     */
    public Cursor getProductRecipes(Integer Product_Id) {
        String PR_QUERY = "SELECT ";
        PR_QUERY += "RP.Recipe_Id , RP.Product_Id , RP.Recipe_Name , RP.Recipe_Name_en , P.Product_Name, P.Product_Name_en , R.Recipe_Image , R.Recipe_Description ,R.Recipe_Description_en , ";
        PR_QUERY += "R.Dificalty_Level , P.Category_Id , P.Product_GS1, P.Cooking_Note As Cooking_Note ,P.Cooking_Note_en As Cooking_Note_en , ";
        PR_QUERY += "ifnull(P.Cooking_Time_Min , 0) As Cooking_Time_Min , ifnull(P.Cooking_Time_Max , 0)  As Cooking_Time_Max ";
        PR_QUERY += "FROM ";
        PR_QUERY += "Recipe_Product RP Inner Join ";
        PR_QUERY += "Recipes R On RP.Recipe_Id = R.Recipe_Id Inner Join ";
        PR_QUERY += "Products P On RP.Product_Id = P.Product_Id ";
        PR_QUERY += "Where ";
        PR_QUERY += "RP.Product_Id = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(PR_QUERY , new String[]{String.valueOf(Product_Id)});
        c.moveToFirst();
        return c;
    }

    /**
     * Returns the row for one (Recipe_Id, Product_Id) pair, with the same columns as
     * getCategoryRecipes and recipe names taken from Recipes. The result is empty if either joined
     * row is missing.
     */
    public Cursor getRecipe(Integer Recipe_Id , Integer Product_Id) {
        String PR_QUERY = "SELECT ";
        PR_QUERY += "RP.Recipe_Id , RP.Product_Id , R.Recipe_Name , P.Product_Name, R.Recipe_Name_en , P.Product_Name_en , R.Recipe_Image , R.Recipe_Description ,R.Recipe_Description_en , ";
        PR_QUERY += "R.Dificalty_Level , P.Category_Id , P.Product_GS1, P.Cooking_Note As Cooking_Note ,P.Cooking_Note_en As Cooking_Note_en , ";
        PR_QUERY += "ifnull(P.Cooking_Time_Min , 0) As Cooking_Time_Min , ifnull(P.Cooking_Time_Max , 0)  As Cooking_Time_Max ";
        PR_QUERY += "FROM ";
        PR_QUERY += "Recipe_Product RP Inner Join ";
        PR_QUERY += "Recipes R On RP.Recipe_Id = R.Recipe_Id Inner Join ";
        PR_QUERY += "Products P On RP.Product_Id = P.Product_Id ";
        PR_QUERY += "Where ";
        PR_QUERY += "(RP.Recipe_Id = ?) And (RP.Product_Id = ?)";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(PR_QUERY , new String[]{String.valueOf(Recipe_Id) , String.valueOf(Product_Id)});
        c.moveToFirst();
        return c;
    }

    /**
     * Lists one recipe's ingredients with their measures and amounts. The Ingredients join is
     * inner, so an ingredient id without an Ingredients row is dropped.
     */
    public Cursor getRecipeIngredient(Integer Recipe_Id) {
        String RI_QUERY = "SELECT ";
        RI_QUERY += "R.Recipe_Id As Recipe_Id , ";
        RI_QUERY += "RI.Ingredient_Id As Ingredient_Id ,";
        RI_QUERY += "Ing.Ingredient_Name As Ingredient_Name , ";
        RI_QUERY += "Ing.Ingredient_Name_en As Ingredient_Name_en , ";
        // A NULL measure on the ingredient link is reported as Measure_Id 0, and its names come
        // back as empty strings through the left join.
        RI_QUERY += "ifnull(RI.Ingredient_Measure , 0) As Measure_Id , ";
        RI_QUERY += "ifnull(Mes.Measure_Name , '') As Measure_Name , ";
        RI_QUERY += "ifnull(Mes.Measure_Name_en , '') As Measure_Name_en , ";
        RI_QUERY += "ifnull(Ingredient_Amount , 0) As  Ingredient_Amount , ";
        RI_QUERY += "Ing.Ingredient_Image As Ingredient_Image ";
        RI_QUERY += "FROM ";
        RI_QUERY += "Recipes R Inner Join ";
        RI_QUERY += "Recipes_Ingredient RI On ";
        RI_QUERY += "(R.Recipe_Id = RI.Recipe_Id) Inner Join ";
        RI_QUERY += "Ingredients Ing On ";
        RI_QUERY += "(RI.Ingredient_Id = Ing.Ingredient_Id) Left Join ";
        // Measures is left-joined, so an ingredient row with no matching measure is kept with the
        // ifnull defaults above.
        RI_QUERY += "Measures Mes On ";
        RI_QUERY += "(RI.Ingredient_Measure = Mes.Measure_Id ) ";
        RI_QUERY += "Where ";
        RI_QUERY += "(R.Recipe_Id = ?) ";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(RI_QUERY , new String[]{String.valueOf(Recipe_Id)});
        c.moveToFirst();
        return c;
    }

    /**
     * Limit 1 stops the scan at the first match, and moveToFirst then tells whether any row exists
     * for the pair. The cursor is closed before returning.
     */
    public Boolean IsFavoriteExists(Integer Recipe_Id ,  Integer Product_Id) {
        final String RI_QUERY = "Select Recipe_Id , Product_Id From MyFavorites Where (Recipe_Id = ?) And (Product_Id = ?) Limit 1 ";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(RI_QUERY, new String[]{String.valueOf(Recipe_Id), String.valueOf(Product_Id)});
        boolean exists = c.moveToFirst();
        c.close();
        return exists;
    }

    /**
     * Adds a shopping list header and returns the row id from SQLiteDatabase.insert, or -1 if the
     * insert fails. Create_Date is stored as the string given, with no formatting applied here.
     */
    public long CreateShoppingList(Integer Recipe_Id ,  Integer Product_Id ,  String Create_Date) {
        long Result = 0;

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues Values = new ContentValues();
        Values.put("Recipe_Id" , Recipe_Id);
        Values.put("Product_Id" , Product_Id);
        Values.put("Create_Date" , Create_Date);

        Result = db.insert("Shopping_List" , null , Values);
        return Result;
    }

    /**
     * Removes every item of the list but keeps its Shopping_List header. It returns true
     * regardless of how many rows were deleted.
     */
    public boolean ClearShoppingList(Integer List_Id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("Shopping_List_Items" , "(List_Id = ?)" , new String[]{String.valueOf(List_Id)});
        return true;
    }

    /**
     * Deletes a list and its items in two separate statements, with no transaction, and always
     * returns true.
     */
    public boolean DeleteShoppingList(Integer List_Id) {
        // Items are removed first, so no Shopping_List_Items rows are left pointing at the List_Id
        // once its header is gone.
        ClearShoppingList(List_Id);
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("Shopping_List" , "(List_Id = ?)" , new String[]{String.valueOf(List_Id)});
        return true;
    }

    /**
     * Adds one item to a list. The ingredient and measure names are stored as text copies, so
     * reading the list back needs no join to Ingredients or Measures. Ingredient_Checked is not
     * set here, and the method returns true whatever insert returns.
     */
    public boolean InsertShoppingListItem(Integer List_Id , Integer Ingredient_Id , String Ingredient_Name , String Ingredient_Name_en , String Measure_Name , String Measure_Name_en , float Ingredient_Amount) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues Values = new ContentValues();
        Values.put("List_Id" , List_Id);
        Values.put("Ingredient_Id" , Ingredient_Id);
        Values.put("Ingredient_Name" , Ingredient_Name);
        Values.put("Ingredient_Name_en" , Ingredient_Name_en);
        Values.put("Measure_Name" , Measure_Name);
        Values.put("Measure_Name_en" , Measure_Name_en);
        Values.put("Ingredient_Amount" , Ingredient_Amount);
        db.insert("Shopping_List_Items" , null , Values);

        return true;
    }

    /**
     * Returns a product's nutrition values ordered by Fact_Id. The inner join drops a
     * Product_Facts row whose Fact_Id has no Nutrition_Facts entry.
     */
    public Cursor getProductNutrition (Integer Product_Id) {
        String PN_QUERY = "Select  ";
        PN_QUERY += "PF.Product_Id , PF.Fact_Id , NF.Fact_Name , NF.Fact_Measure,NF.Fact_Name_en , NF.Fact_Measure_en , PF.Fact_Value ";
        PN_QUERY += "From ";
        PN_QUERY += "Product_Facts PF Inner Join  ";
        PN_QUERY += "Nutrition_Facts NF On  ";
        PN_QUERY += "(PF.Fact_Id = NF.Fact_Id) ";
        PN_QUERY += "Where ";
        PN_QUERY += "(PF.Product_Id = ?) ";
        PN_QUERY += "Order By ";
        PN_QUERY += "PF.Fact_Id ";


        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(PN_QUERY , new String[]{String.valueOf(Product_Id)});
        c.moveToFirst();
        return c;
    }

    /**
     * Lists every shopping list, highest List_Id first, with its product and recipe names. The
     * join to Recipe_Product on both ids hides a list whose pair has no Recipe_Product row, and
     * repeats a list once per matching row if the pair occurs more than once.
     */
    public Cursor getAllShoppingList(){
        String SL_QUERY = "Select  ";
        SL_QUERY += "SL.List_Id As List_Id , ";
        SL_QUERY += "SL.Create_Date As Create_Date , ";
        SL_QUERY += "SL.Product_Id As Product_Id , ";
        SL_QUERY += "P.Product_Name As Product_Name , ";
        SL_QUERY += "P.Product_Name_en As Product_Name_en , ";
        SL_QUERY += "SL.Recipe_Id As Recipe_Id , ";
        SL_QUERY += "RP.Recipe_Name As Recipe_Name , ";
        SL_QUERY += "RP.Recipe_Name_en As Recipe_Name_en ";
        SL_QUERY += "From ";
        SL_QUERY += "Shopping_List SL Inner Join ";
        SL_QUERY += "Products P On ";
        SL_QUERY += "(SL.Product_Id = P.Product_Id) Inner Join ";
        SL_QUERY += "Recipe_Product RP On ";
        SL_QUERY += "(SL.Product_Id = RP.Product_Id) And ";
        SL_QUERY += "(SL.Recipe_Id = RP.Recipe_Id) ";
        SL_QUERY += "Order By ";
        SL_QUERY += "SL.List_Id Desc ";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(SL_QUERY , null);
        c.moveToFirst();
        return c;
    }

    /**
     * Returns one list's items ordered by Ingredient_Id, including the Ingredient_Checked flag
     * that SetShoppingItemCheck writes.
     */
    public Cursor getShoppingListItems (Integer List_Id) {
        String SL_QUERY = "Select  ";
        SL_QUERY += "List_Id , ";
        SL_QUERY += "Ingredient_Id , ";
        SL_QUERY += "Ingredient_Name , ";
        SL_QUERY += "Ingredient_Name_en , ";
        SL_QUERY += "Measure_Name , ";
        SL_QUERY += "Measure_Name_en , ";
        SL_QUERY += "Ingredient_Amount , ";
        SL_QUERY += "Ingredient_Checked ";
        SL_QUERY += "From ";
        SL_QUERY += "Shopping_List_Items ";
        SL_QUERY += "Where  ";
        SL_QUERY += "(List_Id = ?) ";
        SL_QUERY += "Order By ";
        SL_QUERY += "Ingredient_Id ";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(SL_QUERY , new String[]{String.valueOf(List_Id)});
        c.moveToFirst();
        return c;
    }

    /**
     * Stores the flag as 1 or 0. It updates every item row of the list that has this
     * Ingredient_Id, so passing true sets Ingredient_Checked to 1 on all of them.
     */
    public void SetShoppingItemCheck(Integer List_Id , Integer Ingredient_Id , boolean Is_Checked) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues Values = new ContentValues();
        Values.put("Ingredient_Checked" , Is_Checked ? 1 : 0);
        db.update("Shopping_List_Items", Values, "(List_Id = ?) And (Ingredient_Id = ?)", new String[]{String.valueOf(List_Id), String.valueOf(Ingredient_Id)});

    }

}
