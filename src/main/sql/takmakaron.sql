-- takmakaron.sql: builds assets/databases/takmakaron.db, the database the app ships and
-- opens through SQLiteAssetHelper (name takmakaron.db, version 2).
-- Usage: sqlite3 takmakaron.db < takmakaron.sql
-- Schema = the tables and columns TakDataBase.java queries; sample rows are in Persian
-- (plain columns) and English (_en columns). Images are solid-colour placeholder PNGs.

PRAGMA user_version = 2;

BEGIN TRANSACTION;

------------------------------------------------------------------------------------------
-- Schema
------------------------------------------------------------------------------------------

CREATE TABLE Category (
    Category_Id      INTEGER PRIMARY KEY,
    Category_Name    TEXT,
    Category_Name_en TEXT,
    Category_Image   BLOB,          -- CategoryAdapter decodes it without a null check
    Cooking_Note     TEXT,
    Cooking_Note_en  TEXT
);

CREATE TABLE Products (
    Category_Id      INTEGER,
    Product_Id       INTEGER PRIMARY KEY,
    Product_Name     TEXT,
    Product_Name_en  TEXT,
    Product_GS1      TEXT,
    Product_Image    BLOB,
    Sub_Category_Id  INTEGER,       -- 1..3 in category 1 (long line), 7..9 in category 8 (pico)
    Cooking_Time_Min INTEGER,
    Cooking_Time_Max INTEGER,
    Cooking_Note     TEXT,
    Cooking_Note_en  TEXT
);

CREATE TABLE Recipes (
    Recipe_Id             INTEGER PRIMARY KEY,
    Recipe_Name           TEXT,
    Recipe_Name_en        TEXT,
    Recipe_Image          BLOB,
    Recipe_Description    TEXT,
    Recipe_Description_en TEXT,
    Dificalty_Level       INTEGER
);

CREATE TABLE Recipe_Product (
    Recipe_Id        INTEGER,
    Product_Id       INTEGER,
    Recipe_Name      TEXT,
    Recipe_Name_en   TEXT,
    Show_In_Category INTEGER,       -- only 1 is listed on the category recipe screens
    PRIMARY KEY (Recipe_Id, Product_Id)
);

CREATE TABLE Ingredients (
    Ingredient_Id      INTEGER PRIMARY KEY,
    Ingredient_Name    TEXT,
    Ingredient_Name_en TEXT,
    Ingredient_Image   BLOB
);

CREATE TABLE Measures (
    Measure_Id      INTEGER PRIMARY KEY,
    Measure_Name    TEXT,
    Measure_Name_en TEXT
);

CREATE TABLE Recipes_Ingredient (
    Recipe_Id          INTEGER,
    Ingredient_Id      INTEGER,
    Ingredient_Measure INTEGER,     -- Measures.Measure_Id (left-joined by getRecipeIngredient)
    Ingredient_Amount  REAL,
    PRIMARY KEY (Recipe_Id, Ingredient_Id)
);

CREATE TABLE Nutrition_Facts (
    Fact_Id         INTEGER PRIMARY KEY,
    Fact_Name       TEXT,
    Fact_Name_en    TEXT,
    Fact_Measure    TEXT,
    Fact_Measure_en TEXT
);

CREATE TABLE Product_Facts (
    Product_Id INTEGER,
    Fact_Id    INTEGER,
    Fact_Value TEXT,
    PRIMARY KEY (Product_Id, Fact_Id)
);

CREATE TABLE Trophies (
    Trophy_Id      INTEGER PRIMARY KEY,
    Trophy_Text    TEXT,
    Trophy_Text_en TEXT,
    Trophy_Image   BLOB
);

-- User tables: shipped empty, written by the app.
CREATE TABLE MyFavorites (
    Recipe_Id      INTEGER,
    Product_Id     INTEGER,
    Recipe_Name    TEXT,
    Recipe_Name_en TEXT
);

CREATE TABLE Shopping_List (
    List_Id     INTEGER PRIMARY KEY,  -- alias of rowid; CreateShoppingList returns it
    Recipe_Id   INTEGER,
    Product_Id  INTEGER,
    Create_Date TEXT
);

CREATE TABLE Shopping_List_Items (
    List_Id            INTEGER,
    Ingredient_Id      INTEGER,
    Ingredient_Name    TEXT,
    Ingredient_Name_en TEXT,
    Measure_Name       TEXT,
    Measure_Name_en    TEXT,
    Ingredient_Amount  REAL,
    Ingredient_Checked INTEGER DEFAULT 0
);

------------------------------------------------------------------------------------------
-- Placeholder images (temporary table, not saved in the database file)
-- Solid-colour PNGs: 48x48 RGB, except the ingredient one (16x16).
------------------------------------------------------------------------------------------

CREATE TEMP TABLE Img (Name TEXT PRIMARY KEY, Data BLOB);
INSERT INTO Img (Name, Data) VALUES
    -- category 1: red #C62828
    ('cat1', X'89504E470D0A1A0A0000000D4948445200000030000000300802000000D8606ED00000003A4944415478DAEDCE310D00000803B0C9997F11E8C205E1685201CDB4AF4448484848484848484848484848484848484848484848484848E8CE0202D7C688709E782D0000000049454E44AE426082'),
    -- category 3: blue #1E88E5
    ('cat3', X'89504E470D0A1A0A0000000D4948445200000030000000300802000000D8606ED00000003A4944415478DAEDCE410D00000804A04B625E8BDAC316CE071B0148F5BC1221212121212121212121212121212121212121212121212121A13B0BF3F7E3C41316B73E0000000049454E44AE426082'),
    -- category 4: green #43A047
    ('cat4', X'89504E470D0A1A0A0000000D4948445200000030000000300802000000D8606ED00000003A4944415478DAEDCE310D00000803B079E3C026527141389A544053D3AF4448484848484848484848484848484848484848484848484848E8CE02BFDE7A978CB506780000000049454E44AE426082'),
    -- category 5: orange #FB8C00
    ('cat5', X'89504E470D0A1A0A0000000D4948445200000030000000300802000000D8606ED0000000394944415478DAEDCE310D00000803B0F90F8E79E6827034A9806627AF4448484848484848484848484848484848484848484848484848E84E014A40BFC422C9E0200000000049454E44AE426082'),
    -- category 6: purple #8E24AA
    ('cat6', X'89504E470D0A1A0A0000000D4948445200000030000000300802000000D8606ED00000003A4944415478DAEDCE410D00000804A00B635E8398D216CE071B0148D7BC1221212121212121212121212121212121212121212121212121A13B0B7E583CB5ACABE2430000000049454E44AE426082'),
    -- category 8: teal #00897B
    ('cat8', X'89504E470D0A1A0A0000000D4948445200000030000000300802000000D8606ED0000000384944415478DAEDCE310D00000803B0F94601AEE7827034A980263BBF0809090909090909090909090909090909090909090909090909DD29702C2488FAC5F9C10000000049454E44AE426082'),
    -- every product: wheat #F5DEB3
    ('product', X'89504E470D0A1A0A0000000D4948445200000030000000300802000000D8606ED00000003B4944415478DAEDCE310D00000803B0F9B7831F5CF0E3827034A98066BA5E8990909090909090909090909090909090909090909090909090D09D059542B74B3620F5260000000049454E44AE426082'),
    -- every recipe: amber #FFCA28
    ('recipe', X'89504E470D0A1A0A0000000D4948445200000030000000300802000000D8606ED00000003A4944415478DAEDCE410D00000804A08B63FF1896D216CE071B01C874BD1221212121212121212121212121212121212121212121212121A13B0B6E367A0018C3F0B10000000049454E44AE426082'),
    -- every trophy: gold #FFD700
    ('trophy', X'89504E470D0A1A0A0000000D4948445200000030000000300802000000D8606ED0000000394944415478DAEDCE310D00000803B0F937881CE6827034A9806627AF4448484848484848484848484848484848484848484848484848E84E01CCAD86F1732D1DF40000000049454E44AE426082'),
    -- some ingredients: grey #9E9E9E, 16x16
    ('ingredient', X'89504E470D0A1A0A0000000D494844520000001000000010080200000090916836000000144944415478DA639847226018D530AA61F86A0000FD8BDA107AA03A040000000049454E44AE426082');

------------------------------------------------------------------------------------------
-- Category: 6 rows, each with its own colour. 1 -> LongLineFragment, 8 -> PicoFragment,
-- the others -> ProductsFragment. Recipes menu: 1, 3, 4 by id; "Other" = 5, 6, 8.
------------------------------------------------------------------------------------------

INSERT INTO Category (Category_Id, Category_Name, Category_Name_en, Category_Image, Cooking_Note, Cooking_Note_en) VALUES
    (1, 'ماکارونی رشته‌ای', 'Long pasta',  (SELECT Data FROM Img WHERE Name = 'cat1'),
        'ماکارونی را در آب جوش نمک‌دار بریزید و هر چند دقیقه هم بزنید.',
        'Put the pasta in salted boiling water and stir every few minutes.'),
    (3, 'ماکارونی فرمی',    'Short pasta', (SELECT Data FROM Img WHERE Name = 'cat3'),
        'پاستا را در آب جوش فراوان بپزید و آبکش کنید.',
        'Cook the pasta in plenty of boiling water, then drain.'),
    (4, 'لازانیا',          'Lasagna',     (SELECT Data FROM Img WHERE Name = 'cat4'),
        'ورقه‌ها را یکی‌یکی در آب جوش بیندازید تا به هم نچسبند.',
        'Drop the sheets into boiling water one at a time so they do not stick.'),
    (5, 'نودل',             'Noodles',     (SELECT Data FROM Img WHERE Name = 'cat5'),
        'نودل را سه دقیقه در آب جوش بپزید.',
        'Boil the noodles for three minutes.'),
    (6, 'پاستای سوپی',      'Soup pasta',  (SELECT Data FROM Img WHERE Name = 'cat6'),
        'پاستا را ده دقیقه پیش از آماده شدن سوپ اضافه کنید.',
        'Add the pasta to the soup ten minutes before it is ready.'),
    (8, 'پیکو',             'Pico pasta',  (SELECT Data FROM Img WHERE Name = 'cat8'),
        'پیکو را در آب جوش کم بپزید.',
        'Cook pico pasta in a little boiling water.');

------------------------------------------------------------------------------------------
-- Products: ids are Category_Id * 100 + n.
--   category 1 (long line): 101, 102 -> sub 1; 103 -> sub 2; 104 -> sub 3
--   category 8 (pico):      801 -> sub 7;    802 -> sub 8;  803 -> sub 9
--   other categories: Sub_Category_Id 0
--   Cooking_Time_Min = Cooking_Time_Max only for product 401 (12, 12).
-- Product_GS1 is a made-up EAN-13 (valid check digit).
------------------------------------------------------------------------------------------

INSERT INTO Products (Category_Id, Product_Id, Product_Name, Product_Name_en, Product_GS1, Product_Image, Sub_Category_Id, Cooking_Time_Min, Cooking_Time_Max, Cooking_Note, Cooking_Note_en) VALUES
    (1, 101, 'اسپاگتی ۱٫۲',       'Spaghetti 1.2',      '6261234001018', (SELECT Data FROM Img WHERE Name = 'product'), 1,  8, 10,
        'اسپاگتی را در آب جوش نمک‌دار بپزید.', 'Cook the spaghetti in salted boiling water.'),
    (1, 102, 'اسپاگتی ۱٫۵',       'Spaghetti 1.5',      '6261234001025', (SELECT Data FROM Img WHERE Name = 'product'), 1, 10, 12,
        'اسپاگتی را در آب جوش نمک‌دار بپزید.', 'Cook the spaghetti in salted boiling water.'),
    (1, 103, 'فتوچینی',           'Fettuccine',         '6261234001032', (SELECT Data FROM Img WHERE Name = 'product'), 2,  9, 11,
        'فتوچینی را در آب جوش بپزید و کمی روغن بزنید.', 'Boil the fettuccine and toss with a little oil.'),
    (1, 104, 'ورمیشل',            'Vermicelli',         '6261234001049', (SELECT Data FROM Img WHERE Name = 'product'), 3,  4,  6,
        'ورمیشل را کوتاه بپزید.', 'Cook the vermicelli briefly.'),
    (3, 301, 'پنه',               'Penne',              '6261234003012', (SELECT Data FROM Img WHERE Name = 'product'), 0, 10, 12,
        'پنه را در آب جوش نمک‌دار بپزید.', 'Cook the penne in salted boiling water.'),
    (3, 302, 'فوسیلی',            'Fusilli',            '6261234003029', (SELECT Data FROM Img WHERE Name = 'product'), 0,  9, 11,
        'فوسیلی را پس از پختن با آب سرد بشویید.', 'Rinse the fusilli with cold water after cooking.'),
    (4, 401, 'لازانیا ساده',      'Plain lasagna',      '6261234004019', (SELECT Data FROM Img WHERE Name = 'product'), 0, 12, 12,
        'ورقه‌ها را پیش از پخت در فر نیم‌پز کنید.', 'Par-boil the sheets before baking.'),
    (4, 402, 'لازانیا اسفناج',    'Spinach lasagna',    '6261234004026', (SELECT Data FROM Img WHERE Name = 'product'), 0, 10, 12,
        'ورقه‌ها را پیش از پخت در فر نیم‌پز کنید.', 'Par-boil the sheets before baking.'),
    (5, 501, 'نودل تخم‌مرغی',     'Egg noodles',        '6261234005016', (SELECT Data FROM Img WHERE Name = 'product'), 0,  3,  5,
        'نودل را سه تا پنج دقیقه بپزید.', 'Boil the noodles for three to five minutes.'),
    (5, 502, 'نودل سبزیجات',      'Vegetable noodles',  '6261234005023', (SELECT Data FROM Img WHERE Name = 'product'), 0,  3,  4,
        'نودل را سه دقیقه بپزید.', 'Boil the noodles for three minutes.'),
    (6, 601, 'پاستای سوپی حروف',  'Alphabet soup pasta','6261234006013', (SELECT Data FROM Img WHERE Name = 'product'), 0,  6,  8,
        'در سوپ بریزید و هم بزنید.', 'Stir into the soup.'),
    (6, 602, 'پاستای سوپی ستاره', 'Star soup pasta',    '6261234006020', (SELECT Data FROM Img WHERE Name = 'product'), 0,  5,  7,
        'در سوپ بریزید و هم بزنید.', 'Stir into the soup.'),
    (8, 801, 'پیکو صدفی',         'Pico shells',        '6261234008017', (SELECT Data FROM Img WHERE Name = 'product'), 7,  5,  7,
        'پیکو را در آب جوش کم بپزید.', 'Cook in a little boiling water.'),
    (8, 802, 'پیکو زانویی',       'Pico elbows',        '6261234008024', (SELECT Data FROM Img WHERE Name = 'product'), 8,  5,  7,
        'پیکو را در آب جوش کم بپزید.', 'Cook in a little boiling water.'),
    (8, 803, 'پیکو فنری',         'Pico spirals',       '6261234008031', (SELECT Data FROM Img WHERE Name = 'product'), 9,  6,  8,
        'پیکو را در آب جوش کم بپزید.', 'Cook in a little boiling water.');

------------------------------------------------------------------------------------------
-- Recipes: 9 rows, Dificalty_Level 1..3.
------------------------------------------------------------------------------------------

INSERT INTO Recipes (Recipe_Id, Recipe_Name, Recipe_Name_en, Recipe_Image, Recipe_Description, Recipe_Description_en, Dificalty_Level) VALUES
    (1, 'اسپاگتی بولونز',        'Spaghetti bolognese',        (SELECT Data FROM Img WHERE Name = 'recipe'),
        'گوشت چرخ‌کرده را با پیاز و رب گوجه بپزید و روی اسپاگتی بریزید.',
        'Cook minced meat with onion and tomato paste and pour over the spaghetti.', 2),
    (2, 'اسپاگتی با سیر و روغن', 'Spaghetti with garlic and oil', (SELECT Data FROM Img WHERE Name = 'recipe'),
        'سیر را در روغن زیتون تفت دهید و با اسپاگتی مخلوط کنید.',
        'Fry garlic in olive oil and toss with the spaghetti.', 1),
    (3, 'فتوچینی آلفردو',        'Fettuccine Alfredo',         (SELECT Data FROM Img WHERE Name = 'recipe'),
        'خامه و پنیر را گرم کنید و با فتوچینی مخلوط کنید.',
        'Warm cream and cheese and mix with the fettuccine.', 2),
    (4, 'پنه آرابیاتا',          'Penne arrabbiata',           (SELECT Data FROM Img WHERE Name = 'recipe'),
        'سس گوجه تند درست کنید و با پنه سرو کنید.',
        'Make a spicy tomato sauce and serve with the penne.', 1),
    (5, 'سالاد فوسیلی',          'Fusilli salad',              (SELECT Data FROM Img WHERE Name = 'recipe'),
        'فوسیلی سرد را با سبزیجات خردشده و سس مخلوط کنید.',
        'Mix cold fusilli with chopped vegetables and dressing.', 1),
    (6, 'لازانیای گوشت',         'Meat lasagna',               (SELECT Data FROM Img WHERE Name = 'recipe'),
        'لایه‌های لازانیا، سس گوشت و پنیر را روی هم بچینید و در فر بپزید.',
        'Layer sheets, meat sauce and cheese, then bake.', 3),
    (7, 'نودل سرخ‌کرده',         'Stir-fried noodles',         (SELECT Data FROM Img WHERE Name = 'recipe'),
        'نودل پخته را با سبزیجات در تابه تفت دهید.',
        'Stir-fry the cooked noodles with vegetables.', 2),
    (8, 'سوپ پاستا',             'Pasta soup',                 (SELECT Data FROM Img WHERE Name = 'recipe'),
        'پاستا را به آب مرغ و سبزیجات اضافه کنید.',
        'Add the pasta to chicken stock and vegetables.', 1),
    (9, 'پیکو با سبزیجات',       'Pico with vegetables',       (SELECT Data FROM Img WHERE Name = 'recipe'),
        'پیکو را با هویج و نخود فرنگی تفت دهید و در فر بپزید.',
        'Saute pico with carrot and peas, then bake.', 3);

------------------------------------------------------------------------------------------
-- Recipe_Product: which recipe belongs to which product.
--   product 101 has two recipes (1 and 2)
--   recipe 5 / product 302 has Show_In_Category 0 (only reachable from the product page)
--   products with NO recipe: 102, 104, 402, 502, 602, 802, 803
--   category recipe screens: 1 -> recipes 1, 2, 3; 3 -> recipe 4; 4 -> recipe 6;
--   "Other" (not 1, 3, 4) -> recipes 7 (cat 5), 8 (cat 6), 9 (cat 8)
------------------------------------------------------------------------------------------

INSERT INTO Recipe_Product (Recipe_Id, Product_Id, Recipe_Name, Recipe_Name_en, Show_In_Category) VALUES
    (1, 101, 'اسپاگتی بولونز',        'Spaghetti bolognese',           1),
    (2, 101, 'اسپاگتی با سیر و روغن', 'Spaghetti with garlic and oil', 1),
    (3, 103, 'فتوچینی آلفردو',        'Fettuccine Alfredo',            1),
    (4, 301, 'پنه آرابیاتا',          'Penne arrabbiata',              1),
    (5, 302, 'سالاد فوسیلی',          'Fusilli salad',                 0),
    (6, 401, 'لازانیای گوشت',         'Meat lasagna',                  1),
    (7, 501, 'نودل سرخ‌کرده',         'Stir-fried noodles',            1),
    (8, 601, 'سوپ پاستا',             'Pasta soup',                    1),
    (9, 801, 'پیکو با سبزیجات',       'Pico with vegetables',          1);

------------------------------------------------------------------------------------------
-- Ingredients (images: 1, 2, 3 have the grey placeholder, the rest NULL) and Measures.
------------------------------------------------------------------------------------------

INSERT INTO Ingredients (Ingredient_Id, Ingredient_Name, Ingredient_Name_en, Ingredient_Image) VALUES
    (1, 'گوشت چرخ‌کرده', 'Minced meat',  (SELECT Data FROM Img WHERE Name = 'ingredient')),
    (2, 'پیاز',          'Onion',        (SELECT Data FROM Img WHERE Name = 'ingredient')),
    (3, 'رب گوجه‌فرنگی', 'Tomato paste', (SELECT Data FROM Img WHERE Name = 'ingredient')),
    (4, 'سیر',           'Garlic',       NULL),
    (5, 'روغن زیتون',    'Olive oil',    NULL),
    (6, 'خامه',          'Cream',        NULL),
    (7, 'پنیر پارمزان',  'Parmesan',     NULL),
    (8, 'هویج',          'Carrot',       NULL);

INSERT INTO Measures (Measure_Id, Measure_Name, Measure_Name_en) VALUES
    (1, 'پیمانه',      'cup'),
    (2, 'قاشق غذاخوری', 'tablespoon'),
    (3, 'گرم',         'gram'),
    (4, 'عدد',         'piece');

------------------------------------------------------------------------------------------
-- Recipes_Ingredient: 2-4 rows per recipe, every measure exists in Measures.
--   Amount 0.5  in recipes 1, 3, 6, 9
--   Amount 0.25 in recipes 2, 8
------------------------------------------------------------------------------------------

INSERT INTO Recipes_Ingredient (Recipe_Id, Ingredient_Id, Ingredient_Measure, Ingredient_Amount) VALUES
    (1, 1, 3, 200),   -- 200 g minced meat
    (1, 2, 4, 1),     -- 1 onion
    (1, 3, 2, 2),     -- 2 tbsp tomato paste
    (1, 5, 2, 0.5),   -- 1/2 tbsp olive oil
    (2, 4, 4, 3),     -- 3 cloves garlic
    (2, 5, 1, 0.25),  -- 1/4 cup olive oil
    (3, 6, 1, 0.5),   -- 1/2 cup cream
    (3, 7, 3, 50),    -- 50 g parmesan
    (3, 4, 4, 1),
    (4, 3, 2, 2),
    (4, 4, 4, 2),
    (4, 5, 2, 1),
    (5, 8, 4, 1),
    (5, 5, 2, 2),
    (6, 1, 3, 300),
    (6, 3, 2, 3),
    (6, 7, 3, 100),
    (6, 6, 1, 0.5),
    (7, 8, 4, 2),
    (7, 2, 4, 1),
    (7, 5, 2, 1),
    (8, 8, 4, 1),
    (8, 2, 1, 0.25),
    (9, 8, 4, 1),
    (9, 2, 1, 0.5),
    (9, 7, 3, 30);

------------------------------------------------------------------------------------------
-- Nutrition facts (per 100 g); Product_Facts for every product except 602 and 803.
------------------------------------------------------------------------------------------

INSERT INTO Nutrition_Facts (Fact_Id, Fact_Name, Fact_Name_en, Fact_Measure, Fact_Measure_en) VALUES
    (1, 'انرژی',      'Energy',       'کیلوکالری', 'kcal'),
    (2, 'پروتئین',    'Protein',      'گرم',       'g'),
    (3, 'کربوهیدرات', 'Carbohydrate', 'گرم',       'g'),
    (4, 'چربی',       'Fat',          'گرم',       'g');

INSERT INTO Product_Facts (Product_Id, Fact_Id, Fact_Value) VALUES
    (101, 1, '350'), (101, 2, '12'), (101, 3, '72'), (101, 4, '1.5'),
    (102, 1, '350'), (102, 2, '12'), (102, 3, '72'), (102, 4, '1.5'),
    (103, 1, '355'), (103, 2, '13'), (103, 3, '71'), (103, 4, '1.8'),
    (104, 1, '345'), (104, 2, '11'), (104, 3, '73'), (104, 4, '1.2'),
    (301, 1, '352'), (301, 2, '12'), (301, 3, '72'), (301, 4, '1.5'),
    (302, 1, '352'), (302, 2, '12'), (302, 3, '72'), (302, 4, '1.5'),
    (401, 1, '360'), (401, 2, '13'), (401, 3, '70'), (401, 4, '2'),
    (402, 1, '340'), (402, 2, '13'), (402, 3, '67'), (402, 4, '2'),
    (501, 1, '380'), (501, 2, '14'), (501, 3, '70'), (501, 4, '4.5'),
    (502, 1, '360'), (502, 2, '10'), (502, 3, '75'), (502, 4, '2'),
    (601, 1, '350'), (601, 2, '12'), (601, 3, '72'), (601, 4, '1.5'),
    (801, 1, '350'), (801, 2, '12'), (801, 3, '72'), (801, 4, '1.5'),
    (802, 1, '350'), (802, 2, '12'), (802, 3, '72'), (802, 4, '1.5');

------------------------------------------------------------------------------------------
-- Trophies: 3 rows.
------------------------------------------------------------------------------------------

INSERT INTO Trophies (Trophy_Id, Trophy_Text, Trophy_Text_en, Trophy_Image) VALUES
    (1, 'نشان استاندارد ملی ایران',        'Iran national standard mark',   (SELECT Data FROM Img WHERE Name = 'trophy')),
    (2, 'واحد نمونه صنعت غذایی',           'Model food industry producer',  (SELECT Data FROM Img WHERE Name = 'trophy')),
    (3, 'گواهی سیستم مدیریت ایمنی غذا',    'Food safety management certificate', (SELECT Data FROM Img WHERE Name = 'trophy'));

-- MyFavorites, Shopping_List and Shopping_List_Items start empty.

DROP TABLE temp.Img;

COMMIT;
